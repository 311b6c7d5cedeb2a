/*
 * Binds a layout that holds a divider and a RecyclerView of diffs under a LinearLayout root.
 * bindDiffList, reached directly or through bind, requires both views and throws a
 * NullPointerException naming the first one missing. On success only the root and the list are
 * kept.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class DiffListBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * The divider must be supplied, but only rootView and list are stored.
     */
    public DiffListBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    public static DiffListBinding bindDiffList(@NonNull View rootView) {
        // id starts at the divider and moves to recyclerViewDiffs once the divider is found, so
        // the exception names whichever view was missing first.
        int id = R.id.divider;
        View divider = ViewFinder.findChildView(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.recyclerViewDiffs;
            RecyclerView list = (RecyclerView) ViewFinder.findChildView(rootView, R.id.recyclerViewDiffs);
            if (list != null) {
                // Requires rootView to be a LinearLayout, or the cast throws ClassCastException.
                return new DiffListBinding((LinearLayout) rootView, divider, list);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // The same binding as bindDiffList.
    @NonNull
    public static DiffListBinding bind(@NonNull View rootView) {
        return bindDiffList(rootView);
    }
}
