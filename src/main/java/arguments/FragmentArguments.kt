package arguments

import androidx.fragment.app.Fragment
import app.args.FragmentArgs

/** The fragment's argument stored under the key. */
fun <T> Fragment.args(key: String): T = FragmentArgs.getArgument(this, key)
