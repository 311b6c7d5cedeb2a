/*
 * Holds a title text and a subtitle text under a ConstraintLayout root, with getRoot returning
 * that root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class TitleSubtitleBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Both texts are TextViews, so swapping the two arguments compiles and binds each to the
     * other's field.
     */
    public TitleSubtitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
