/*
 * Builds a FragmentCommitListBinding from a fragment's root view by checking each required child
 * view in a fixed order: divider, empty placeholder, error placeholder, full-screen progress,
 * progress-empty overlay, recycler view, swipe-to-refresh layout and toolbar. Placeholders and
 * overlays are wrapped in their own binding objects as soon as they are found. The root view is
 * cast to LinearLayout, so the layout's root must be one. If any lookup comes back null, a
 * NullPointerException names the first ID that failed. CommitListFragment uses this class as the
 * factory for its binding delegate.
 */
package app.commits;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding.FragmentCommitListBinding;
import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;

// Binds the fragment's view hierarchy to FragmentCommitListBinding
public final class BindingFactory extends td.j_2 implements sd.l_2 {
    public BindingFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        // requireView throws if the fragment has no view yet, so this can only run between
        // onCreateView and onDestroyView.
        View rootView = fragment.requireView();
        // missingId is set to each ID just before that ID is looked up, so when the chain breaks
        // it holds the ID that failed. For example, if divider and emptyListView are found but
        // errorView is not, the message ends with the resource name of R.id.errorView.
        int missingId = R.id.divider;
        View divider = e.b_2.f(rootView, R.id.divider);
        if (divider != null) {
            missingId = R.id.emptyListView;
            View emptyView = e.b_2.f(rootView, R.id.emptyListView);
            if (emptyView != null) {
                // The empty and error placeholders share the StatePlaceholderBinding type but are
                // built by different bind methods, bindEmptyState here and bindErrorState below,
                // so the two must not be swapped.
                StatePlaceholderBinding emptyListView = StatePlaceholderBinding.bindEmptyState(emptyView);
                missingId = R.id.errorView;
                View errorViewRoot = e.b_2.f(rootView, R.id.errorView);
                if (errorViewRoot != null) {
                    StatePlaceholderBinding errorView = StatePlaceholderBinding.bindErrorState(errorViewRoot);
                    missingId = R.id.fullScreenProgress;
                    View fullScreenProgressRoot = e.b_2.f(rootView, R.id.fullScreenProgress);
                    if (fullScreenProgressRoot != null) {
                        ProgressOverlayBinding fullScreenProgress = ProgressOverlayBinding.bindLoadingOverlay(fullScreenProgressRoot);
                        missingId = R.id.progressEmptyListView;
                        View progressEmptyRoot = e.b_2.f(rootView, R.id.progressEmptyListView);
                        if (progressEmptyRoot != null) {
                            ProgressOverlayBinding progressEmptyListView = ProgressOverlayBinding.bindProgressOverlay(progressEmptyRoot);
                            missingId = R.id.recyclerViewCommits;
                            // These casts mean a view of another class under the same ID fails
                            // with ClassCastException, not with the NullPointerException below.
                            RecyclerView recyclerView = (RecyclerView) e.b_2.f(rootView, R.id.recyclerViewCommits);
                            if (recyclerView != null) {
                                missingId = R.id.swipeToRefresh;
                                SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) e.b_2.f(rootView, R.id.swipeToRefresh);
                                if (swipeToRefresh != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) e.b_2.f(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // Everything found so far goes into the binding, along
                                        // with the root cast to LinearLayout.
                                        return new FragmentCommitListBinding((LinearLayout) rootView, divider, emptyListView, errorView, fullScreenProgress, progressEmptyListView, recyclerView, swipeToRefresh, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only when some lookup returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
