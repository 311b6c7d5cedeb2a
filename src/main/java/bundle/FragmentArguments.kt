package bundle

import androidx.fragment.app.Fragment
import app.args.FragmentArgs

/** The fragment's argument stored under the key. */
fun <T> Fragment.getArgument(key: String): T = FragmentArgs.getArgument(this, key)
