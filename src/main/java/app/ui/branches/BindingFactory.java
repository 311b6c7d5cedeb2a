/*
 * Builds the FragmentBranchesBinding from a fragment's root view. It looks up seven required child
 * views in a fixed order and wraps the empty, error and progress placeholders in their own
 * bindings. BranchListFragment hands an instance to AppUtils.viewBinding, and invoke receives the
 * fragment as an untyped argument. If any lookup returns null, the nested ifs fall through and a
 * NullPointerException names the missing view's resource.
 */
package app.ui.branches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FragmentBranchesBinding;
import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;

import sd.l_2;

import td.j_2;

public final class BindingFactory extends j_2 implements l_2 {
 public BindingFactory(){
  super(1);}

  @Override
  public Object invoke(final Object p0){
   final Fragment fragment=(Fragment)p0;
   x7.e_2.f(fragment,"fragment");
   // requireView throws IllegalStateException if the fragment has no view yet, so this can only
   // succeed after the view is created.
   View view=fragment.requireView();
   // viewId is reassigned before each lookup, so on failure it holds the ID that was missing; for
   // example, a layout without a toolbar reaches the throw with viewId equal to R.id.toolbar.
   int viewId=R.id.divider;
   View dividerView=ViewFinder.findView(view,R.id.divider);
   if(dividerView!=null){
    viewId=R.id.emptyListView;
    View emptyView=ViewFinder.findView(view,R.id.emptyListView);
    if(emptyView!=null){
     final StatePlaceholderBinding binding=StatePlaceholderBinding.bindEmptyState(emptyView);
     viewId=R.id.errorView;
     View errorView=ViewFinder.findView(view,R.id.errorView);
     if(errorView!=null){
      final StatePlaceholderBinding binding2=StatePlaceholderBinding.bindErrorState(errorView);
      viewId=R.id.progressEmptyListView;
      View progressView=ViewFinder.findView(view,R.id.progressEmptyListView);
      if(progressView!=null){
       final ProgressOverlayBinding binding3=ProgressOverlayBinding.bindProgressOverlay(progressView);
       viewId=R.id.recyclerViewBranches;
       RecyclerView rv=(RecyclerView)ViewFinder.findView(view,R.id.recyclerViewBranches);
       if(rv!=null){
        viewId=R.id.swipeToRefresh;
        SwipeRefreshLayout swipeRefreshLayout=(SwipeRefreshLayout)ViewFinder.findView(view,R.id.swipeToRefresh);
        if(swipeRefreshLayout!=null){
         viewId=R.id.toolbar;
         Toolbar toolbar=(Toolbar)ViewFinder.findView(view,R.id.toolbar);
         if(toolbar!=null){
          // The root view is cast to LinearLayout, so the layout's root must be one, or this
          // throws ClassCastException.
          return new FragmentBranchesBinding((LinearLayout)view,dividerView,binding,binding2,binding3,rv,swipeRefreshLayout,toolbar);
         }
        }
       }
      }
     }
    }
   }

  // Reached only when a lookup failed; getResourceName turns the remembered ID into its resource
  // name for the message.
  String str=view.getResources().getResourceName(viewId);
  throw new NullPointerException("Missing required view with ID: ".concat(str));
 }
}
