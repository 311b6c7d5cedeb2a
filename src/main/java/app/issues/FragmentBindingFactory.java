/*
 * Builds the FragmentIssuesBinding for a fragment by looking up each required child view in its
 * root view, in a fixed order. Before each lookup, missingId is set to the id being looked up, so
 * when a lookup returns null the exception names the first missing view. The root itself is cast
 * to LinearLayout, so the layout's top view must be one. IssuesFragment's constructor hands this
 * factory to AppUtils.viewBinding.
 */
package app.issues;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding.FragmentIssuesBinding;
import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingFactory extends Lambda implements Function1 {
   @Override
   public Object invoke(Object item) {
      // The argument must be a Fragment whose view already exists; requireView throws
      // IllegalStateException otherwise.
      Fragment fragment = (Fragment)item;
      View root = fragment.requireView();
      // Example: if divider and emptyListView are found but errorView is not, the chain falls
      // through with missingId equal to R.id.errorView, and that id's name goes into the message.
      int missingId = R.id.divider;
      View divider = ViewFinder.findChildViewById(root, R.id.divider);
      if (divider != null) {
         missingId = R.id.emptyListView;
         View emptyListRoot = ViewFinder.findChildViewById(root, R.id.emptyListView);
         if (emptyListRoot != null) {
            // The two placeholder layouts share StatePlaceholderBinding but are wrapped by
            // separate factories, bindEmptyListView and bindErrorView.
            StatePlaceholderBinding emptyListView = StatePlaceholderBinding.bindEmptyListView(emptyListRoot);
            missingId = R.id.errorView;
            View errorRoot = ViewFinder.findChildViewById(root, R.id.errorView);
            if (errorRoot != null) {
               StatePlaceholderBinding errorView = StatePlaceholderBinding.bindErrorView(errorRoot);
               missingId = R.id.progressEmptyListView;
               View progressRoot = ViewFinder.findChildViewById(root, R.id.progressEmptyListView);
               if (progressRoot != null) {
                  ProgressOverlayBinding progressEmptyListView = ProgressOverlayBinding.bind(progressRoot);
                  missingId = R.id.recyclerViewIssues;
                  // These casts assume each id points to a view of the named type; a view of
                  // another type throws ClassCastException instead of the missing-view error.
                  RecyclerView recyclerViewIssues = (RecyclerView)ViewFinder.findChildViewById(root, R.id.recyclerViewIssues);
                  if (recyclerViewIssues != null) {
                     missingId = R.id.spinner;
                     Spinner spinner = (Spinner)ViewFinder.findChildViewById(root, R.id.spinner);
                     if (spinner != null) {
                        missingId = R.id.swipeToRefresh;
                        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout)ViewFinder.findChildViewById(root, R.id.swipeToRefresh);
                        if (swipeToRefresh != null) {
                           missingId = R.id.toolbar;
                           MaterialToolbar toolbar = (MaterialToolbar)ViewFinder.findChildViewById(root, R.id.toolbar);
                           if (toolbar != null) {
                              return new FragmentIssuesBinding((LinearLayout)root, divider, emptyListView, errorView, progressEmptyListView, recyclerViewIssues, spinner, swipeToRefresh, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its readable resource name for the exception
      // text.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public FragmentBindingFactory() {
      // Arity 1 matches the single Fragment argument taken by invoke.
      super(1);
   }
}
