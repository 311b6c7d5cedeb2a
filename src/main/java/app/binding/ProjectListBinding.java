/*
 * Keeps the views of a project list screen: a toolbar, a refreshable RecyclerView of projects, and
 * empty, error and progress placeholders that are nested bindings. The constructor stores each
 * argument in its public final field, and the private LinearLayout root is reached through
 * getRoot.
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
 * Binding of fragment_project_list (built by fragmentargs.FragmentBinder).
 */
public final class ProjectListBinding implements BindingContract {
    private final LinearLayout rootView;

    public final View divider;
    public final StatePlaceholderBinding emptyListView;
    public final StatePlaceholderBinding errorView;
    public final ProgressOverlayBinding progressEmptyListView;
    public final RecyclerView recyclerViewProjects;
    public final SwipeRefreshLayout swipeToRefresh;
    public final MaterialToolbar toolbar;

    /**
     * emptyListView and errorView share a type and sit next to each other, so passing them swapped
     * compiles but shows the wrong placeholder.
     */
    public ProjectListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull StatePlaceholderBinding emptyListView, @NonNull StatePlaceholderBinding errorView,
            @NonNull ProgressOverlayBinding progressEmptyListView, @NonNull RecyclerView recyclerViewProjects,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.progressEmptyListView = progressEmptyListView;
        this.recyclerViewProjects = recyclerViewProjects;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root LinearLayout the constructor received.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
