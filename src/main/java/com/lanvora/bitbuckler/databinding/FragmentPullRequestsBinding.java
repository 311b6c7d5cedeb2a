/*
 * Wraps an inflated fragment_pull_requests tree in typed fields. bind looks up eight views one
 * after another in nested ifs, each step first setting id to the view it is about to find. When
 * all are present, it wraps the empty, error and progress placeholders and calls the private
 * constructor. Otherwise it falls through to one throw that names the id that was missing.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;

/**
 * View binding of fragment_pull_requests: the toolbar, the state filter spinner and the pull
 * request list with its empty, error and progress placeholders.
 */
public final class FragmentPullRequestsBinding implements ViewBinding {

    /**
     * This field is private, and the root is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The divider is stored as a plain View with no cast.
     */
    @NonNull
    public final View divider;

    /**
     * emptyListView and errorView share StatePlaceholderBinding but are built by bindEmptyState
     * and bindErrorState respectively.
     */
    @NonNull
    public final StatePlaceholderBinding emptyListView;

    @NonNull
    public final StatePlaceholderBinding errorView;

    /**
     * The progress placeholder is wrapped by ProgressOverlayBinding.bindProgressOverlay.
     */
    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;

    @NonNull
    public final RecyclerView recyclerViewPullRequests;

    /**
     * The state filter spinner is a plain Spinner, and its adapter and selection are set by
     * whoever holds this binding.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private FragmentPullRequestsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull StatePlaceholderBinding emptyListView, @NonNull StatePlaceholderBinding errorView,
            @NonNull ProgressOverlayBinding progressEmptyListView, @NonNull RecyclerView recyclerViewPullRequests,
            @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.progressEmptyListView = progressEmptyListView;
        this.recyclerViewPullRequests = recyclerViewPullRequests;
        this.spinner = spinner;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in id order; the first one missing ends the lookup with an exception
     * naming it.
     */
    @NonNull
    public static FragmentPullRequestsBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, so the throw below can name the one that failed. For
        // example, if everything up to recyclerViewPullRequests is found but the spinner is not,
        // id is R.id.spinner when control leaves the nesting.
        int id = R.id.divider;
        View divider = ViewFinder.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.emptyListView;
            View emptyListView = ViewFinder.findChildViewById(rootView, id);
            if (emptyListView != null) {
                id = R.id.errorView;
                View errorView = ViewFinder.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.progressEmptyListView;
                    View progressEmptyListView = ViewFinder.findChildViewById(rootView, id);
                    if (progressEmptyListView != null) {
                        id = R.id.recyclerViewPullRequests;
                        RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The spinner lookup sits between the list and the refresh layout, so
                            // a missing spinner is reported before the refresh layout or toolbar
                            // are even looked up.
                            id = R.id.spinner;
                            Spinner spinner = ViewFinder.findChildViewById(rootView, id);
                            if (spinner != null) {
                                id = R.id.swipeToRefresh;
                                SwipeRefreshLayout swipeToRefresh = ViewFinder.findChildViewById(rootView, id);
                                if (swipeToRefresh != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The placeholder factories run only after all eight
                                        // lookups have succeeded.
                                        return new FragmentPullRequestsBinding((LinearLayout) rootView, divider,
                                                StatePlaceholderBinding.bindEmptyState(emptyListView),
                                                StatePlaceholderBinding.bindErrorState(errorView),
                                                ProgressOverlayBinding.bindProgressOverlay(progressEmptyListView),
                                                recyclerView, spinner, swipeToRefresh, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this line only when a lookup returned null, and id is then that lookup's
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
