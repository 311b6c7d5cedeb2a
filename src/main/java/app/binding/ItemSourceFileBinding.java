/*
 * Holds a LinearLayout root with a TextView title and an ImageView image; getRoot returns that
 * root for BindingContract.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

public final class ItemSourceFileBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * The parameters put title before image, unlike the fields, so the TextView comes second and
     * the ImageView third.
     */
    public ItemSourceFileBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
