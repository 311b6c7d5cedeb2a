package issuedetails;

import app.pullrequest.items.IssueItem;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The issue details screen as its presenter drives it. The strategies must match the commands in
 * IssueDetailsViewState.
 */
public interface IssueDetailsView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setLoading(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setRefreshing(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(boolean show);

    /** A failed refresh: a one-off message, not replayed. */
    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showIssue(IssueItem issueItem);
}
