package contract;

import androidx.viewbinding.ViewBinding;

/**
 * The project's name for a view binding: every class in app.binding implements it, so each is an
 * androidx ViewBinding that the view-binding property delegates accept and whose getRoot() hands
 * out the layout's root view.
 */
public interface BindingContract extends ViewBinding {
}
