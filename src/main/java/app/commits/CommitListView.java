package app.commits;

import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Commit;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Commits of one branch or tag, paged, with the branch and tag picker. The strategies must match
 * the ones CommitListViewState records each command with.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CommitListView extends MvpView {
    /** Shows or hides the "loading next page" row. */
    void setListEnabled(boolean isEnabled);

    /** Shows or hides the "next page failed" row. */
    void setListVisible(boolean isVisible);

    void setRefreshing(boolean isRefreshing);

    void showBranchName(String branchName);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBranches(List<Branch> branches, boolean isTag);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void dismissBranchDialog();

    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable error);

    void showErrorState(boolean isError);

    void showErrorView(boolean isVisible);

    void showNoInternet(boolean isError);

    void showEmptyView(boolean isVisible);

    void showFullScreenProgress(boolean isVisible);

    void showCommits(boolean listNotEmpty, List<Commit> commits);

    void showListLoading(boolean isEmpty);
}
