/*
 * Holds a LinearLayout root and its one TextView; getRoot returns that root for BindingContract.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import contract.BindingContract;

public final class ItemSourceBranchBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    /**
     * Stores both views as passed, without lookup or checks; the caller supplies them.
     */
    public ItemSourceBranchBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
