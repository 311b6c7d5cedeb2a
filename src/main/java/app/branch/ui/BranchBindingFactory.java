/*
 * Builds the TitleSubtitleBinding for a branch row from the given view holder's item view. invoke
 * looks up R.id.name first, then R.id.updatedOn, and throws a NullPointerException naming the
 * resource of the first one it cannot find. If both are missing, the message therefore names
 * R.id.name. The root view is cast to ConstraintLayout, so the row layout's root must be one.
 */
package app.branch.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import app.binding.TitleSubtitleBinding;
import app.util.ViewFinder;

import sd.l_2;

import td.j_2;

public final class BranchBindingFactory extends j_2 implements l_2 {

  public BranchBindingFactory() {
    super(1);
  }

  @Override public Object invoke(final Object value) {
    // The argument must be a RecyclerView.ViewHolder, or the cast throws ClassCastException.
    final RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) value;
    final View rootView = viewHolder.itemView;
    final TextView titleTextView = (TextView) ViewFinder.find(rootView, R.id.name);
    if (titleTextView != null) {
      final TextView subtitleTextView = (TextView) ViewFinder.find(rootView, R.id.updatedOn);
      if (subtitleTextView != null) {
        // The name view becomes the title and the updatedOn view the subtitle, which the adapter
        // fills with the formatted update time.
        return new TitleSubtitleBinding((ConstraintLayout) rootView, titleTextView,
            subtitleTextView);
      } else {
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources()
                .getResourceName(R.id.updatedOn));
      }
    } else {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
          .getResourceName(R.id.name));
    }
  }
}
