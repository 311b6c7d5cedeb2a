/*
 * Holds a header text above a RecyclerView in a LinearLayout root, with getRoot returning that
 * root.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class ListWithHeaderBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final LinearLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final RecyclerView list;

    /**
     * Stores each argument unchanged and makes no lookups, so the caller supplies views already
     * found in the layout.
     */
    public ListWithHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView header,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
