/*
 * Holds a single RecyclerView under a LinearLayout root, with getRoot returning that root.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class RecyclerBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Stores both arguments as given, without looking anything up.
     */
    public RecyclerBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
