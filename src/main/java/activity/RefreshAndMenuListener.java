package activity;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lorvezo.LorveZoDialogFragment;

/**
 * Swiping down refreshes the presenter. Any menu item opens LorveZoDialogFragment, and the listener
 * returns true to mark the click as handled.
 */
public final class RefreshAndMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
  public final ActivityListFragment fragment;

  /**
   * n is ignored.
   */
  public RefreshAndMenuListener(ActivityListFragment activityListFragment, int n) {
    this.fragment = activityListFragment;
  }

  @Override
  public void onRefresh() {
    fragment.getPresenter().refresh();
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    new LorveZoDialogFragment().show(fragment.getChildFragmentManager(), null);
    return true;
  }
}
