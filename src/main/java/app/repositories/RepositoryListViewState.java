/*
 * Moxy view state for the repository list screen. Each RepositoryListView call becomes a command
 * that its strategy records in viewCommands before the view check, is then forwarded to every
 * attached view, and is passed to afterApply last. Recorded commands are what a newly attached
 * view receives, so the recording step must come first or a returning view would miss calls made
 * while it was detached. Only showErrorMessage is left unrecorded; each of the other twelve
 * methods replaces its previous command of the same kind.
 */
package app.repositories;

import com.lanvora.bitbuckler.model.entity.repository.Repository;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RepositoryListViewState extends MvpViewState<RepositoryListView> implements RepositoryListView {
    /**
     * Close and expand use distinct command classes, so both stay recorded; the later call sits at
     * the end and wins on replay, e.g. expand then close replays as closed.
     */
    @Override
    public void closeSearchView() {
        CloseSearchViewCommand command = new CloseSearchViewCommand();
        // Recorded before the view check, so a close issued while the screen is detached still
        // reaches the next attaching view.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // The loop reaches every attached view, so each receives the same call in the same order.
        for (RepositoryListView mView : views) {
            mView.closeSearchView();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest showRepositories call is kept: after (false, page1) then (true, page2), a
     * view attaching afterwards is replayed page2 alone with append true.
     */
    @Override
    public void showRepositories(boolean append, List<Repository> repositories) {
        ShowRepositoriesCommand command = new ShowRepositoriesCommand(append, repositories);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showRepositories(append, repositories);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This boolean flag is recorded and replayed, unlike the Throwable sent to showErrorMessage.
     */
    @Override
    public void showError(boolean visible) {
        ShowErrorCommand command = new ShowErrorCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showError(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Empty, refresh and page progress each have their own command class, so each is recorded
     * separately and a replay can restore several at once.
     */
    @Override
    public void showEmptyProgress(boolean visible) {
        ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showEmptyProgress(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRefreshProgress(boolean visible) {
        ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showRefreshProgress(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy records nothing, so the message reaches only views attached right now; with
     * none attached it is dropped.
     */
    @Override
    public void showErrorMessage(Throwable error) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showErrorMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the last value is kept, so true then false replays false.
     */
    @Override
    public void setNoInternetConnectionError(boolean visible) {
        SetNoInternetErrorCommand command = new SetNoInternetErrorCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.setNoInternetConnectionError(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyView(boolean visible) {
        ShowEmptyViewCommand command = new ShowEmptyViewCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showEmptyView(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setUnknownError(boolean visible) {
        SetUnknownErrorCommand command = new SetUnknownErrorCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.setUnknownError(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Page progress and page progress error are separate records; clearing one leaves the other as
     * last set.
     */
    @Override
    public void showPageProgress(boolean visible) {
        ShowPageProgressCommand command = new ShowPageProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showPageProgress(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPageProgressError(boolean visible) {
        ShowPageProgressErrorCommand command = new ShowPageProgressErrorCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.showPageProgressError(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Recorded like closeSearchView, so a reattached view ends in whichever of the two was called
     * last.
     */
    @Override
    public void expandSearchView() {
        ExpandSearchViewCommand command = new ExpandSearchViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.expandSearchView();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Kept apart from showRepositories, so a replay restores both the listing and the last search
     * result list.
     */
    @Override
    public void onSearchResult(List<Repository> results) {
        OnSearchResultCommand command = new OnSearchResultCommand(results);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RepositoryListView mView : views) {
            mView.onSearchResult(results);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each nested command holds the arguments of one call; apply repeats that call on a single
     * view when the strategy replays it.
     */
    public class ShowPageProgressCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public ShowPageProgressCommand(boolean visible) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showPageProgress(visible);
        }
    }

    public class SetUnknownErrorCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public SetUnknownErrorCommand(boolean visible) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.setUnknownError(visible);
        }
    }

    /**
     * The tag showError belongs to the boolean flag, not to the Throwable handled by
     * ShowErrorMessageCommand.
     */
    public class ShowErrorCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public ShowErrorCommand(boolean visible) {
            super("showError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showError(visible);
        }
    }

    /**
     * Both fields are stored as passed, so the pair is replayed as a unit; the list reference is
     * not copied here.
     */
    public class ShowRepositoriesCommand extends ViewCommand<RepositoryListView> {
        public final boolean append;
        public final List<Repository> repositories;

        public ShowRepositoriesCommand(boolean append, List<Repository> repositories) {
            super("showRepositories", AddToEndSingleStrategy.class);
            this.append = append;
            this.repositories = repositories;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showRepositories(append, repositories);
        }
    }

    public class OnSearchResultCommand extends ViewCommand<RepositoryListView> {
        public final List<Repository> results;

        public OnSearchResultCommand(List<Repository> results) {
            super("onSearchResult", AddToEndSingleStrategy.class);
            this.results = results;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.onSearchResult(results);
        }
    }

    /**
     * Takes no arguments; the command class alone identifies it to AddToEndSingle, so at most one
     * close is recorded.
     */
    public class CloseSearchViewCommand extends ViewCommand<RepositoryListView> {
        public CloseSearchViewCommand() {
            super("closeSearchView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.closeSearchView();
        }
    }

    public class ExpandSearchViewCommand extends ViewCommand<RepositoryListView> {
        public ExpandSearchViewCommand() {
            super("expandSearchView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.expandSearchView();
        }
    }

    /**
     * With SkipStrategy the recorded state is left untouched before and after delivery.
     */
    public class ShowErrorMessageCommand extends ViewCommand<RepositoryListView> {
        public final Throwable error;

        public ShowErrorMessageCommand(Throwable error) {
            super("showErrorMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showErrorMessage(error);
        }
    }

    public class SetNoInternetErrorCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public SetNoInternetErrorCommand(boolean visible) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.setNoInternetConnectionError(visible);
        }
    }

    /**
     * apply forwards the stored flag unchanged, so a replay restores exactly the last error state
     * of the page footer.
     */
    public class ShowPageProgressErrorCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public ShowPageProgressErrorCommand(boolean visible) {
            super("showPageProgressError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showPageProgressError(visible);
        }
    }

    public class ShowRefreshProgressCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public ShowRefreshProgressCommand(boolean visible) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showRefreshProgress(visible);
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public ShowEmptyViewCommand(boolean visible) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showEmptyView(visible);
        }
    }

    /**
     * Restores the last empty-progress flag when a view attaches.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<RepositoryListView> {
        public final boolean visible;

        public ShowEmptyProgressCommand(boolean visible) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RepositoryListView mvpView) {
            mvpView.showEmptyProgress(visible);
        }
    }
}
