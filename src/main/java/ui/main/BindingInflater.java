/*
 * Builds a MainNavigationBinding for a fragment's view by finding the bottom navigation bar and
 * the main container, and throws a NullPointerException naming the first view it cannot find.
 */
package ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.binding.MainNavigationBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function1 {
   public BindingInflater() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment)o;
      View requiresView = fragment.requireView();
      // missingId always holds the ID being looked up, so the message names the right view: if the
      // bar is found but the container is not, it has already moved on to R.id.mainContainer.
      int missingId = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView)ViewFinder.findChildViewById(requiresView, R.id.bottomNavigationView);
      if (bottomNavigationView != null) {
         missingId = R.id.mainContainer;
         FragmentContainerView mainContainer = (FragmentContainerView)ViewFinder.findChildViewById(requiresView, R.id.mainContainer);
         if (mainContainer != null) {
            // The root view is cast to LinearLayout, so the layout's root must be one.
            return new MainNavigationBinding((LinearLayout)requiresView, bottomNavigationView, mainContainer);
         }
      }

      String resourceName = requiresView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
