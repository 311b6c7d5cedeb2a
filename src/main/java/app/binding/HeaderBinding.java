/*
 * Holds an icon, a title and a subtitle under a ConstraintLayout root, with getRoot returning that
 * root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class HeaderBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The title comes before the subtitle here, though the fields are declared the other way; both
     * are TextViews, so swapping the arguments compiles but binds each to the other's field.
     */
    public HeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
