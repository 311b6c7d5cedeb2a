/*
 * Builds a ProjectListBinding from a fragment's existing view by looking up seven child views by
 * id in a fixed order: divider, empty-list placeholder, error placeholder, progress overlay,
 * project recycler view, swipe-to-refresh layout and toolbar. The three placeholder views are
 * wrapped in their own bindings before the whole set goes to the ProjectListBinding constructor.
 * The first id that is not found ends the lookup with a NullPointerException naming that id's
 * resource, so later ids are not checked. ProjectListFragment hands an instance to
 * AppUtils.viewBinding as the factory for its binding property.
 */
package fragmentargs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ProgressOverlayBinding;
import app.binding.ProjectListBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kt.internal.LambdaBase;

public final class FragmentBinder extends LambdaBase implements Function1 {

    public FragmentBinder() {
        // Arity 1: the function takes one argument, the fragment.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        Fragment fragment = (Fragment) p1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view, so this can only run between view
        // creation and view destruction.
        View requireView = fragment.requireView();
        View viewF = ViewFinder.findChildViewById(requireView, R.id.divider);
        if (viewF != null) {
            View viewF2 = ViewFinder.findChildViewById(requireView, R.id.emptyListView);
            if (viewF2 != null) {
                // The empty-list and error views are found as whole placeholder roots and bound
                // separately, so ProjectListBinding receives nested bindings for them rather than
                // raw views.
                StatePlaceholderBinding statePlaceholderBindingBindEmptyState = StatePlaceholderBinding.bindEmptyState(viewF2);
                View viewF3 = ViewFinder.findChildViewById(requireView, R.id.errorView);
                if (viewF3 != null) {
                    StatePlaceholderBinding statePlaceholderBindingBindErrorState = StatePlaceholderBinding.bindErrorState(viewF3);
                    View viewF4 = ViewFinder.findChildViewById(requireView, R.id.progressEmptyListView);
                    if (viewF4 != null) {
                        ProgressOverlayBinding progressOverlayBindingBindProgressOverlay = ProgressOverlayBinding.bindProgressOverlay(viewF4);
                        // Found views are cast to the types ProjectListBinding expects; a view
                        // with the right id but another class fails here with a
                        // ClassCastException.
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(requireView, R.id.recyclerViewProjects);
                        if (recyclerView != null) {
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(requireView, R.id.swipeToRefresh);
                            if (swipeRefreshLayout != null) {
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(requireView, R.id.toolbar);
                                if (materialToolbar != null) {
                                    // The root itself must be a LinearLayout, because it is cast
                                    // before it is passed in.
                                    return new ProjectListBinding((LinearLayout) requireView, viewF, statePlaceholderBindingBindEmptyState, statePlaceholderBindingBindErrorState, progressOverlayBindingBindProgressOverlay, recyclerView, swipeRefreshLayout, materialToolbar);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.toolbar)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.swipeToRefresh)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.recyclerViewProjects)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.progressEmptyListView)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.errorView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.emptyListView)));
        }
        // The message carries the full resource name of the missing id rather than its number, so
        // a layout mismatch can be read straight from the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(R.id.divider)));
    }
}
