package app.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FragmentArgs
import app.util.AppUtils
import app.util.DateFormatter
import com.google.android.material.snackbar.Snackbar

/** The app's colours on the pull-to-refresh spinner. */
fun SwipeRefreshLayout.setColors() = DateFormatter.applyStyle(this)

fun View.setVisible(visible: Boolean) = AppUtils.setVisible(this, visible)

fun View.show() = AppUtils.show(this)

/** Shows the error's snackbar (no connection, or unknown) from this view. */
fun View.showErrorSnackbar(error: Throwable, duration: Int = Snackbar.LENGTH_LONG) =
    AppUtils.showErrorSnackbar(this, error, duration, 0)

/** The fragment's argument stored under the key. */
fun <T> Fragment.argument(key: String): T = FragmentArgs.getArgument(this, key)

@JvmName("argumentOf")
fun <T> argument(fragment: Fragment, key: String): T = FragmentArgs.getArgument(fragment, key)
