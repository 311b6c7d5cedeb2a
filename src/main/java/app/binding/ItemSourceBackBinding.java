/*
 * Holds only the root LinearLayout of a back row. Callers reach the row through root or getRoot
 * and have no field for its image or text.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

public final class ItemSourceBackBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;

    /**
     * Only root is kept; the image and text arguments are not stored.
     */
    public ItemSourceBackBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
