package extensions

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppUtils
import app.util.DateFormatter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's colours on the pull-to-refresh spinner. */
fun SwipeRefreshLayout.applyDefaultStyle() = DateFormatter.applyStyle(this)

fun SwipeRefreshLayout.setUpRefresh() = DateFormatter.applyStyle(this)

fun View.setVisible(visible: Boolean) = AppUtils.setVisible(this, visible)

fun visible(view: View, visible: Boolean) = AppUtils.setVisible(view, visible)

/** Shows the error's snackbar (no connection, or unknown) from this view. */
fun View.showErrorSnackbar(error: Throwable, duration: Int = Snackbar.LENGTH_LONG) =
    AppUtils.showErrorSnackbar(this, error, duration, 0)

/** Logs the "screen_view" event for the screen. */
fun FirebaseAnalytics.logScreenView(screenName: String) = AppUtils.logScreenView(this, screenName)

/** Puts new in old's place; the list is left as it is when old is not in it. */
fun <T> MutableList<T>.replace(old: T, new: T) {
    val index = indexOf(old)
    if (index >= 0) {
        set(index, new)
    }
}
