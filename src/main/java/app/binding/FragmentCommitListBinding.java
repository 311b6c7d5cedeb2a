/*
 * Holds the commit list screen's views as its constructor receives them: the LinearLayout root,
 * the commits RecyclerView with its pull-to-refresh layout, the toolbar and a divider, and nested
 * bindings for the empty and error placeholders and for two progress overlays, one for the list
 * and one for the full screen. No view is looked up here; the caller finds each one, and getRoot
 * returns the root the caller passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import contract.BindingContract;

/**
 * Views of fragment_commit_list, as app.commits.BindingFactory finds them.
 */
public final class FragmentCommitListBinding implements BindingContract {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final StatePlaceholderBinding emptyListView;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final ProgressOverlayBinding fullScreenProgress;
    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;
    @NonNull
    public final RecyclerView recyclerViewCommits;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Both StatePlaceholderBinding parameters share a type, and so do both ProgressOverlayBinding
     * parameters, so within each pair only the position keeps them apart.
     */
    public FragmentCommitListBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull StatePlaceholderBinding emptyListView,
            @NonNull StatePlaceholderBinding errorView, @NonNull ProgressOverlayBinding fullScreenProgress,
            @NonNull ProgressOverlayBinding progressEmptyListView, @NonNull RecyclerView recyclerViewCommits,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.fullScreenProgress = fullScreenProgress;
        this.progressEmptyListView = progressEmptyListView;
        this.recyclerViewCommits = recyclerViewCommits;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
