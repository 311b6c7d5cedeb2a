/*
 * Declares what a presenter can ask the detail screen to do, and tags each call with a Moxy state
 * strategy that controls how a view attaching later catches up. Boolean toggles, hideBottomNav and
 * showData use AddToEndSingleStrategy, so only the latest call per method is replayed. Dialogs and
 * showComments use OneExecutionStateStrategy and run once. The two error calls use SkipStrategy
 * and are not replayed.
 */
package app.detail;

import app.pullrequest.items.PullRequestItem;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface DetailView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showSummary(boolean flag);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMergeActionDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBuildsDialog();

    /**
     * A message sent while no view is attached is dropped, not queued for later.
     */
    @StateStrategyType(SkipStrategy.class)
    void showError(String errorMessage);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean flag);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(boolean flag);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(boolean flag);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showConfirmDeclineDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(boolean flag);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(boolean flag);

    @StateStrategyType(SkipStrategy.class)
    void showThrowableError(Throwable t);

    /**
     * Takes no argument but still uses AddToEndSingleStrategy, so a re-created view is hidden
     * again when it attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideBottomNav();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setHaveNoAccessError(boolean flag);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBranchDialog();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showFullScreenProgress(boolean flag);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showComments();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showData(PullRequestItem data);
}
