/*
 * Builds the search screen's FragmentSearchBinding from a fragment's inflated view. Each required
 * child is looked up by ID in a fixed order. Each child is cast to its widget type or wrapped in a
 * sub-binding, and the binding is returned once every lookup succeeds. The first lookup that
 * returns null ends the call with a NullPointerException naming that view's resource. So a layout
 * with several missing IDs reports only the earliest one in this order: divider, errorView,
 * noResultsView and its subtitle and title, progressEmptyListView, results, search_bar,
 * searchLayout, swipeToRefresh, toolbar.
 */
package app.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.BranchDialogBinding;
import app.binding.FragmentSearchBinding;
import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;

import sd.l_2;

import td.j_2;

/**
 * SearchFragment passes an instance of this to AppUtils.viewBinding as the factory behind its
 * binding delegate.
 */
public final class SearchBindingFactory extends j_2 implements l_2 {
    @Override
    public final Object invoke(Object p1) {
        Fragment fragment = (Fragment) p1;
        x7.e_2.f(fragment, "fragment");
        // requireView throws if the fragment has no view yet, so this may only run after the
        // fragment's view has been created.
        View rootView = fragment.requireView();
        View divider = ViewFinder.findChild(rootView, R.id.divider);
        if (divider != null) {
            View errorView = ViewFinder.findChild(rootView, R.id.errorView);
            if (errorView != null) {
                // The error placeholder is turned into its own sub-binding by
                // StatePlaceholderBinding; its inner views are not checked here.
                StatePlaceholderBinding bindErrorState = StatePlaceholderBinding.bindErrorState(errorView);
                View noResultsView = ViewFinder.findChild(rootView, R.id.noResultsView);
                if (noResultsView != null) {
                    // The title and subtitle are searched inside the no-results view, not the
                    // root, so in the layout they must be descendants of noResultsView.
                    TextView noResultsSubtitle = (TextView) ViewFinder.findChild(noResultsView, R.id.noResultsSubtitle);
                    if (noResultsSubtitle != null) {
                        TextView noResultsTitle = (TextView) ViewFinder.findChild(noResultsView, R.id.noResultsTitle);
                        if (noResultsTitle != null) {
                            // The no-results root is cast to LinearLayout. A different container
                            // type in the layout fails here with ClassCastException rather than
                            // the missing-view error.
                            BranchDialogBinding noResultsBinding = new BranchDialogBinding((LinearLayout) noResultsView, noResultsSubtitle, noResultsTitle, 1);
                            View progressView = ViewFinder.findChild(rootView, R.id.progressEmptyListView);
                            if (progressView != null) {
                                ProgressOverlayBinding bindProgressOverlay = ProgressOverlayBinding.bindProgressOverlay(progressView);
                                View resultsView = ViewFinder.findChild(rootView, R.id.results);
                                if (resultsView != null) {
                                    // Like the other casts, this one assumes the layout's widget
                                    // class. A view that has the right ID but another class throws
                                    // ClassCastException instead of NullPointerException.
                                    RecyclerView recyclerView = (RecyclerView) resultsView;
                                    View searchBarView = ViewFinder.findChild(rootView, R.id.search_bar);
                                    if (searchBarView != null) {
                                        TextInputEditText textInputEditText = (TextInputEditText) searchBarView;
                                        View searchLayoutView = ViewFinder.findChild(rootView, R.id.searchLayout);
                                        if (searchLayoutView != null) {
                                            FrameLayout frameLayout = (FrameLayout) searchLayoutView;
                                            View swipeView = ViewFinder.findChild(rootView, R.id.swipeToRefresh);
                                            if (swipeView != null) {
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) swipeView;
                                                View toolbarView = ViewFinder.findChild(rootView, R.id.toolbar);
                                                if (toolbarView != null) {
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) toolbarView;
                                                    // The fragment's root is cast to LinearLayout, and
                                                    // SearchFragment later reads it back as binding.root
                                                    // to show or hide the whole screen.
                                                    return new FragmentSearchBinding((LinearLayout) rootView, divider, bindErrorState, noResultsBinding, bindProgressOverlay, recyclerView, textInputEditText, frameLayout, swipeRefreshLayout, materialToolbar);
                                                }
                                                // Each failure message appends the full resource
                                                // name from getResourceName, in the form
                                                // package:id/entry, e.g.
                                                // com.lanvora.bitbuckler:id/toolbar for this branch.
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipeToRefresh)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.searchLayout)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.results)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressEmptyListView)));
                        }
                        // These two names are resolved through the no-results view's resources,
                        // matching the view the failed lookup searched.
                        throw new NullPointerException("Missing required view with ID: ".concat(noResultsView.getResources().getResourceName(R.id.noResultsTitle)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(noResultsView.getResources().getResourceName(R.id.noResultsSubtitle)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noResultsView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }

    public SearchBindingFactory() {
        super(1);
    }
}
