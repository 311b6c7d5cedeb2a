@file:JvmName("ViewExtensions")

package app.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.args.FragmentArgs
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.google.android.material.snackbar.Snackbar
import by.kirich1409.viewbindingdelegate.viewBinding as fragmentViewBinding

/** The descendant view with the id, or null (see ViewFinder). */
fun <T : View> View.find(@IdRes id: Int): T? = ViewFinder.findChildViewById(this, id)

fun View.getStringRes(@StringRes resId: Int): String = AppUtils.getStringRes(this, resId)

fun View.hide() = AppUtils.hide(this)

fun View.setVisible(visible: Boolean) = AppUtils.setVisible(this, visible)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** Shows the error's snackbar (no connection, or unknown) from the view. */
fun showErrorSnackbar(view: View, error: Throwable, duration: Int = Snackbar.LENGTH_LONG) =
    AppUtils.showErrorSnackbar(view, error, duration, 0)

/** The fragment's view binding, made by viewBinder from the fragment once its view exists. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    fragmentViewBinding(viewBinder)

/** The fragment's argument stored under the key. */
fun <T> Fragment.argument(key: String): T = FragmentArgs.getArgument(this, key)
