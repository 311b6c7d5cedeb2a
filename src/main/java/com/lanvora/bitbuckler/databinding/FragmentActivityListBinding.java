/*
 * Gives typed access to the views of the activity list screen. bind() resolves each required child
 * in a fixed order through nested null checks. One variable holds the id last tried, so a single
 * throw at the end can name whichever view was missing. The three included layouts are wrapped in
 * their own bindings as they are found. getRoot() returns the root LinearLayout.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Binding of fragment_activity_list: the toolbar, the pull-request list in its refresh layout, and
 * the empty, error and progress includes over it.
 */
public final class FragmentActivityListBinding implements BindingContract {
    @NonNull
    public final LinearLayout rootView;

    /** The root again, under the field name the project's bindings give it. */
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
    public final RecyclerView recyclerViewActivity;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentActivityListBinding(
            @NonNull LinearLayout rootView,
            @NonNull View divider,
            @NonNull StatePlaceholderBinding emptyListView,
            @NonNull StatePlaceholderBinding errorView,
            @NonNull ProgressOverlayBinding progressEmptyListView,
            @NonNull RecyclerView recyclerViewActivity,
            @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        // root and rootView point at the same LinearLayout, so code using either name sees the
        // same view.
        this.root = rootView;
        this.divider = divider;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.progressEmptyListView = progressEmptyListView;
        this.recyclerViewActivity = recyclerViewActivity;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in id order; the exception names the first one missing.
     */
    @NonNull
    public static FragmentActivityListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a check fails and control falls out of every
        // enclosing if, it still holds the failing id. For example, a layout without
        // swipeToRefresh leaves id at R.id.swipeToRefresh when the throw runs.
        int id = R.id.divider;
        View divider = ViewFinder.findChildView(rootView, id);
        if (divider != null) {
            id = R.id.emptyListView;
            View emptyListView = ViewFinder.findChildView(rootView, id);
            if (emptyListView != null) {
                // The empty and error placeholders share a binding type but go through different
                // factories. Swapping these two calls would give the empty view the error setup
                // and the error view the empty setup.
                StatePlaceholderBinding emptyBinding = StatePlaceholderBinding.bindEmptyListView(emptyListView);
                id = R.id.errorView;
                View errorView = ViewFinder.findChildView(rootView, id);
                if (errorView != null) {
                    StatePlaceholderBinding errorBinding = StatePlaceholderBinding.bindErrorView(errorView);
                    id = R.id.progressEmptyListView;
                    View progressView = ViewFinder.findChildView(rootView, id);
                    if (progressView != null) {
                        ProgressOverlayBinding progressBinding = ProgressOverlayBinding.bind(progressView);
                        id = R.id.recyclerViewActivity;
                        // The result goes straight into a RecyclerView variable, so a view of
                        // another type under this id throws ClassCastException instead of failing
                        // the null check.
                        RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.swipeToRefresh;
                            SwipeRefreshLayout swipeToRefresh = ViewFinder.findChildView(rootView, id);
                            if (swipeToRefresh != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = ViewFinder.findChildView(rootView, id);
                                if (toolbar != null) {
                                    // Reached only when all seven children were found. The root
                                    // cast still throws if the layout's top view is not a
                                    // LinearLayout.
                                    return new FragmentActivityListBinding((LinearLayout) rootView, divider, emptyBinding,
                                            errorBinding, progressBinding, recyclerView, swipeToRefresh, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed lookup. getResourceName turns the numeric id into the
        // resource name the message shows, or throws Resources.NotFoundException if the id is
        // unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
