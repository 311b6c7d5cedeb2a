/*
 * Holds a thumbnail image, an overlay frame and a caption under a ConstraintLayout root, with
 * getRoot returning that root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class ThumbnailItemBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    public final FrameLayout overlay;

    public final TextView caption;

    public final ImageView thumbnail;

    /**
     * The thumbnail comes first in the arguments though it is declared last among the fields; each
     * argument has a distinct type, so the compiler rejects a misordered call.
     */
    public ThumbnailItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView thumbnail,
            @NonNull FrameLayout overlay,
            @NonNull TextView caption) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.caption = caption;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
