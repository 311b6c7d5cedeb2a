/*
 * Holds a title, an icon, a subtitle and meta text under a ConstraintLayout root, exposed as final
 * fields, with getRoot returning the root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class ItemHeaderBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    public final TextView title;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView meta;

    /**
     * title, subtitle and meta are all TextViews, so their argument order must follow the layout's
     * roles; a wrong order compiles and binds mismatched views.
     */
    public ItemHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView meta) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.meta = meta;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
