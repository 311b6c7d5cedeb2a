/*
 * Moxy view contract for the commit details screen, where the strategy annotation on each method
 * decides how its call is kept for views that attach later.
 */
package app.commit;

import app.pullrequest.items.CommitItem;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CommitDetailsView extends MvpView {
    /**
     * AddToEndSingle keeps only the latest call of this kind, e.g. showEmptyProgress(true) then
     * (false) replays just false.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(boolean visible);

    /**
     * Skip strategy: the error reaches only views attached at that moment and is never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideBottomNav();

    /**
     * One-execution: held until applied to one view, then dropped, so comments open once rather
     * than on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showComments();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showData(CommitItem data);
}
