/*
 * Commands the changes presenter can send to its screen. Each StateStrategyType annotation tells
 * Moxy how a call is kept for views that attach later: AddToEndSingleStrategy keeps only the
 * newest call per method, and SkipStrategy keeps nothing.
 */
package app.changes;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ChangesView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void notifyLineOrFileChanged(final int lineIndex, final java.lang.Integer lineNumber);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showTitle(final java.lang.String title);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(final boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(final boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(final boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(final boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyView(final boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(final boolean visible);

    /**
     * Errors use SkipStrategy, so a view that attaches after the error never receives it.
     */
    @StateStrategyType(SkipStrategy.class)
    void showError(final java.lang.Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideBottomNav();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showData(final app.pullrequest.items.DiffItem data);
}
