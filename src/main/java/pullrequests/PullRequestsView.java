package pullrequests;

import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * View of a repository's pull request list (PullRequestsFragment). PullRequestsViewState stores
 * each call under the same strategy, so change both together.
 */
public interface PullRequestsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPullRequests(boolean show, List<? extends PullRequest> pullRequests);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(boolean show);

    /** A snackbar: not kept for views that attach later. */
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyView(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(boolean show);

    /** The "loading the next page" row at the end of the list. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgress(boolean show);

    /** The "next page failed, retry" row at the end of the list. */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgressError(boolean show);
}
