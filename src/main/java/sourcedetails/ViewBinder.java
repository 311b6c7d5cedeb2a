/*
 * Builds the FragmentSourceDetailsBinding by finding each required view in the fragment's root
 * view in a fixed order. The nested error, preview-unavailable and progress layouts are wrapped in
 * their own bindings. The first view not found stops the walk with a NullPointerException naming
 * its resource. SourceDetailsFragment passes this binder to AppUtils.viewBinding.
 */
package sourcedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.FragmentSourceDetailsBinding;
import app.binding.ListContentBinding;
import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;
import com.pddstudio.highlightjs.HighlightJsView;

import sd.l_2;

import td.j_2;

public final class ViewBinder extends j_2 implements l_2 {

  public ViewBinder() {
    super(1);
  }

  @Override
  public Object invoke(final Object o) {
    final Fragment fragment = (Fragment) o;
    x7.e_2.f(fragment, "fragment");
    final View view = fragment.requireView();
    // i holds the id being looked up at each step, so after a failed lookup it names the missing
    // view in the message.
    int i = R.id.divider;
    final View divider = ViewFinder.find(view, i);
    missing: {
      if (divider != null) {
        i = R.id.errorEmptyView;
        final View errorEmptyView = ViewFinder.find(view, i);
        if (errorEmptyView != null) {
          final StatePlaceholderBinding bindErrorState = StatePlaceholderBinding.bindErrorState(errorEmptyView);
          i = R.id.fileContent;
          final HighlightJsView fileContent = (HighlightJsView) ViewFinder.find(view, i);
          if (fileContent != null) {
            i = R.id.imageContent;
            final ImageView imageContent = (ImageView) ViewFinder.find(view, i);
            if (imageContent != null) {
              i = R.id.previewUnavailable;
              final View previewUnavailable = ViewFinder.find(view, i);
              if (previewUnavailable != null) {
                i = R.id.binaryFileIcon;
                // binaryFileIcon, subtitle and title are searched inside previewUnavailable, not
                // the root, and their message uses previewUnavailable's resources.
                final ImageView binaryFileIcon = (ImageView) ViewFinder.find(previewUnavailable, i);
                if (binaryFileIcon != null) {
                  i = R.id.subtitle;
                  final TextView subtitle = (TextView) ViewFinder.find(previewUnavailable, i);
                  if (subtitle != null) {
                    i = R.id.title;
                    final TextView title = (TextView) ViewFinder.find(previewUnavailable, i);
                    if (title != null) {
                      // The preview-unavailable root is cast to LinearLayout, so a different
                      // layout type throws ClassCastException.
                      final ListContentBinding bind = new ListContentBinding((LinearLayout) previewUnavailable, binaryFileIcon, subtitle, title);
                      i = R.id.progressEmptyView;
                      final View progressEmptyView = ViewFinder.find(view, i);
                      if (progressEmptyView != null) {
                        final ProgressOverlayBinding bindProgressOverlay = ProgressOverlayBinding.bindProgressOverlay(progressEmptyView);
                        i = R.id.toolbar;
                        final Toolbar toolbar = (Toolbar) ViewFinder.find(view, i);
                        if (toolbar != null) {
                          // Reached only after all ten lookups succeed; the root is cast to
                          // ConstraintLayout.
                          return new FragmentSourceDetailsBinding((ConstraintLayout) view, divider, bindErrorState, fileContent, imageContent, bind, bindProgressOverlay, toolbar);
                        }
                      }
                      // a missing view of the fragment itself is reported below
                      break missing;
                    }
                  }
                }
                // Only a missing binaryFileIcon, subtitle or title gets here; for example, a
                // missing title gives a message ending in id/title.
                final String resourceName = previewUnavailable.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
            }
          }
        }
      }
    }
    // Every other missing view ends here with the id last put in i; for example, a missing toolbar
    // gives a message ending in id/toolbar.
    final String resourceName2 = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
  }
}
