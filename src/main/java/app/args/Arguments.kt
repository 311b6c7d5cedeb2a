package app.args

import androidx.fragment.app.Fragment

/** The fragment's argument stored under the key. */
fun <T> Fragment.argument(key: String): T = FragmentArgs.getArgument(this, key)
