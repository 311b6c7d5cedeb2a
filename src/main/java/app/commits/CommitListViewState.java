/*
 * Moxy view state for CommitListView: each call goes through run, which records a command and then
 * applies it to every attached view. Each method uses its own name as the command tag. What a view
 * that attaches later receives depends on the strategy each method passes to run.
 */
package app.commits;

import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Commit;

import java.util.List;
import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Records each CommitListView call as a command under its strategy, so a view that attaches later
 * gets the kept commands replayed.
 */
public class CommitListViewState extends MvpViewState<CommitListView> implements CommitListView {

    /**
     * The command wraps the same call, so replaying it later does exactly what the direct call
     * did.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, Consumer<CommitListView> call) {
        ViewCommand<CommitListView> command = new ViewCommand<CommitListView>(tag, strategy) {
            @Override
            public void apply(CommitListView view) {
                call.accept(view);
            }
        };
        // The command is recorded under its strategy first, so it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command);
        // With no view, the command only waits in the queue for replay to the next view.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call now.
        for (CommitListView view : views) {
            call.accept(view);
        }
        // Lets the strategy drop what it keeps only until delivery, such as one-execution
        // commands.
        viewCommands.afterApply(command);
    }

    @Override
    public void setListEnabled(boolean isEnabled) {
        // AddToEndSingleTagStrategy keeps only the latest command with the same tag. For example,
        // setRefreshing(true) followed by setRefreshing(false) replays only false.
        run("setListEnabled", AddToEndSingleTagStrategy.class, view -> view.setListEnabled(isEnabled));
    }

    @Override
    public void setListVisible(boolean isVisible) {
        run("setListVisible", AddToEndSingleTagStrategy.class, view -> view.setListVisible(isVisible));
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        run("setRefreshing", AddToEndSingleTagStrategy.class, view -> view.setRefreshing(isRefreshing));
    }

    @Override
    public void showBranchName(String branchName) {
        run("showBranchName", AddToEndSingleTagStrategy.class, view -> view.showBranchName(branchName));
    }

    @Override
    public void showBranches(List<Branch> branches, boolean isTag) {
        // One-execution commands are delivered once, then dropped, so a recreated view does not
        // reopen the picker.
        run("showBranches", OneExecutionStateStrategy.class, view -> view.showBranches(branches, isTag));
    }

    @Override
    public void dismissBranchDialog() {
        run("dismissBranchDialog", OneExecutionStateStrategy.class, CommitListView::dismissBranchDialog);
    }

    @Override
    public void showError(Throwable error) {
        // Skip commands are never kept: an error raised while no view is attached is not shown
        // later.
        run("showError", SkipStrategy.class, view -> view.showError(error));
    }

    @Override
    public void showErrorState(boolean isError) {
        run("showErrorState", AddToEndSingleTagStrategy.class, view -> view.showErrorState(isError));
    }

    @Override
    public void showErrorView(boolean isVisible) {
        run("showErrorView", AddToEndSingleTagStrategy.class, view -> view.showErrorView(isVisible));
    }

    @Override
    public void showNoInternet(boolean isError) {
        run("showNoInternet", AddToEndSingleTagStrategy.class, view -> view.showNoInternet(isError));
    }

    @Override
    public void showEmptyView(boolean isVisible) {
        run("showEmptyView", AddToEndSingleTagStrategy.class, view -> view.showEmptyView(isVisible));
    }

    @Override
    public void showFullScreenProgress(boolean isVisible) {
        run("showFullScreenProgress", AddToEndSingleTagStrategy.class, view -> view.showFullScreenProgress(isVisible));
    }

    @Override
    public void showCommits(boolean listNotEmpty, List<Commit> commits) {
        // Only the latest list is kept for replay, as the tag strategy replaces earlier
        // showCommits calls.
        run("showCommits", AddToEndSingleTagStrategy.class, view -> view.showCommits(listNotEmpty, commits));
    }

    @Override
    public void showListLoading(boolean isEmpty) {
        run("showListLoading", AddToEndSingleTagStrategy.class, view -> view.showListLoading(isEmpty));
    }
}
