/*
 * Wraps an inflated workspaces layout whose root is a LinearLayout. bind looks up each child by id
 * and passes them to the constructor, which stores them in public final fields. The empty, error
 * and progress children are wrapped in their own bindings, so the screen reaches their buttons and
 * texts through those. The root itself stays private and is reached only through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Binding of fragment_workspaces: the recent repositories above the paged workspace list.
 */
public final class FragmentWorkspacesBinding implements BindingContract {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final TextView recentTitle;
    public final RecyclerView recyclerViewRecent;
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView recyclerViewWorkspaces;
    /**
     * The empty and error states share the StatePlaceholderBinding type but are built by different
     * factories in bind.
     */
    public final StatePlaceholderBinding emptyListView;
    public final StatePlaceholderBinding errorView;
    public final ProgressOverlayBinding progressEmptyListView;

    public FragmentWorkspacesBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView recentTitle, @NonNull RecyclerView recyclerViewRecent,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RecyclerView recyclerViewWorkspaces,
            @NonNull StatePlaceholderBinding emptyListView, @NonNull StatePlaceholderBinding errorView,
            @NonNull ProgressOverlayBinding progressEmptyListView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recentTitle = recentTitle;
        this.recyclerViewRecent = recyclerViewRecent;
        this.swipeToRefresh = swipeToRefresh;
        this.recyclerViewWorkspaces = recyclerViewWorkspaces;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.progressEmptyListView = progressEmptyListView;
    }

    /**
     * Needs the layout's root view itself: the cast throws ClassCastException if view is not a
     * LinearLayout.
     */
    @NonNull
    public static FragmentWorkspacesBinding bind(@NonNull View view) {
        // Argument order must match the constructor exactly. The two RecyclerViews and the two
        // placeholder bindings share types, so swapping them would compile and bind the wrong
        // views.
        return new FragmentWorkspacesBinding((LinearLayout) view,
                ViewFinder.findChildView(view, R.id.toolbar),
                ViewFinder.findChildView(view, R.id.recentTitle),
                ViewFinder.findChildView(view, R.id.recyclerViewRecent),
                ViewFinder.findChildView(view, R.id.swipeToRefresh),
                ViewFinder.findChildView(view, R.id.recyclerViewWorkspaces),
                StatePlaceholderBinding.bindEmptyState(ViewFinder.findChildView(view, R.id.emptyListView)),
                StatePlaceholderBinding.bindErrorState(ViewFinder.findChildView(view, R.id.errorView)),
                ProgressOverlayBinding.bindProgressOverlay(ViewFinder.findChildView(view, R.id.progressEmptyListView)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
