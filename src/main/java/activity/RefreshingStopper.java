/*
 * Runnable that, when run, turns off the refreshing indicator of the SwipeRefreshLayout it was
 * built with.
 */
package activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshingStopper implements Runnable {
  /**
   * kind only selects a switch branch; every branch makes the same call, so its value never
   * changes the result.
   */
  public final int kind;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The layout stays referenced for as long as this runnable is held, for example while it waits
   * to be posted.
   */
  public RefreshingStopper(SwipeRefreshLayout swipeRefreshLayout, int n) {
    this.kind = n;
    this.refreshLayout = swipeRefreshLayout;
  }

  // Every kind stops the refresh indicator of its layout.
  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 1: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 2: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 3: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 4: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 5: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 6: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 7: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 8: {
        refreshLayout.setRefreshing(false);
        return;
      }
      case 9: {
        refreshLayout.setRefreshing(false);
        return;
      }
      // Any kind outside 0 to 9, negative values included, lands here and behaves the same as the
      // numbered cases.
      default: {
        refreshLayout.setRefreshing(false);
        return;
      }
    }
  }
}
