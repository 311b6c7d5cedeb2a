package app.ui.args

import androidx.fragment.app.Fragment
import app.args.FragmentArgs

/** The fragment's argument stored under the key. */
fun <T> getArgument(fragment: Fragment, key: String): T = FragmentArgs.getArgument(fragment, key)
