/*
 * Pairs two text views that have no separate container, so getRoot returns the primary label as
 * the root.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

public final class TwoLabelsBinding implements BindingContract {
    @NonNull
    public final TextView primary;

    @NonNull
    public final TextView secondary;

    /**
     * Both labels are TextViews, so argument order alone decides which one getRoot returns.
     */
    public TwoLabelsBinding(
            @NonNull TextView primary,
            @NonNull TextView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return primary;
    }
}
