/*
 * Holds the branches screen's views as given to its constructor: the LinearLayout root, the branch
 * list with its pull-to-refresh layout and toolbar, a divider, and nested bindings for the empty
 * and error placeholders and the progress overlay. Nothing is looked up here, so whatever creates
 * the binding decides which view fills each field, and getRoot returns the root it received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import contract.BindingContract;

/**
 * Views of fragment_branches, as app.ui.branches.BindingFactory finds them.
 */
public final class FragmentBranchesBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final StatePlaceholderBinding emptyListView;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;
    @NonNull
    public final RecyclerView recyclerViewBranches;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final Toolbar toolbar;

    /**
     * emptyListView and errorView share one binding type, so passing them in swapped order still
     * compiles.
     */
    public FragmentBranchesBinding(@NonNull LinearLayout root, @NonNull View divider, @NonNull StatePlaceholderBinding emptyListView,
            @NonNull StatePlaceholderBinding errorView, @NonNull ProgressOverlayBinding progressEmptyListView,
            @NonNull RecyclerView recyclerViewBranches, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar) {
        this.root = root;
        this.divider = divider;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.progressEmptyListView = progressEmptyListView;
        this.recyclerViewBranches = recyclerViewBranches;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
