/*
 * Click listener that asks the fragment's presenter to refresh. Both branches of the kind switch
 * make the same call, so kind never changes the outcome.
 */
package activity;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
  public final int kind;
  public final ActivityListFragment fragment;

  public FragmentClickListener(ActivityListFragment activityListFragment, int n) {
    this.kind = n;
    this.fragment = activityListFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        fragment.getPresenter().refresh();
        return;
      }
      default: {
        fragment.getPresenter().refresh();
        return;
      }
    }
  }
}
