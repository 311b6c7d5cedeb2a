/*
 * Moxy view contract for the pull request list, proxied by PullRequestsViewState. Each method's
 * strategy tells the view state what to keep: AddToEndSingleStrategy keeps only the latest call
 * per method and replays it to views that attach later, so flags such as progress or error views
 * survive recreation.
 */
package activity;

import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface PullRequestsView extends MvpView {

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showActivity(boolean activity, List<TrackedPullRequest> pullRequests);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showEmptyProgress(boolean progress);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showRefreshProgress(boolean progress);

  /**
   * SkipStrategy keeps no record, so an error message reaches only the views attached at that
   * moment and is never replayed.
   */
  @StateStrategyType(value = SkipStrategy.class)
  void showErrorMessage(Throwable throwable);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showErrorView(boolean visible);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void setNoInternetConnectionError(boolean visible);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showEmptyView(boolean empty);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void setUnknownError(boolean empty);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showPageProgress(boolean visible);

  @StateStrategyType(value = AddToEndSingleStrategy.class)
  void showPageProgressError(boolean visible);
}
