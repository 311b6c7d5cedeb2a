/*
 * Moxy view state for the commit details screen. Each view call is wrapped in a command, recorded
 * by its strategy in viewCommands, then forwarded to every attached view, so a view that attaches
 * later is brought up to date from the recorded commands. The public methods build the commands,
 * and the nested command classes repeat the same call through apply when a view is replayed. Every
 * method follows the order beforeApply, view check, forward, afterApply, and it must be kept,
 * because strategies record in the first step and may discard in the last.
 */
package app.commit;

import app.pullrequest.items.CommitItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CommitDetailsViewState extends MvpViewState<CommitDetailsView> implements CommitDetailsView {
    /**
     * Recording happens before the view check, so the state is kept even with no view attached; a
     * later showEmptyProgress(false) replaces an earlier true, so a reattached view sees only
     * false.
     */
    @Override
    public void showEmptyProgress(boolean visible) {
        ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(visible);
        viewCommands.beforeApply(command);
        // With no view attached the method stops before afterApply, leaving the recorded command
        // in place for the next view.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly here; the command object is only what gets replayed
        // later.
        for (CommitDetailsView mView : views) {
            mView.showEmptyProgress(visible);
        }
        // afterApply runs only after delivery, which is where a strategy may drop a command it no
        // longer needs.
        viewCommands.afterApply(command);
    }

    @Override
    public void showRefreshProgress(boolean visible) {
        ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.showRefreshProgress(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorView(boolean visible) {
        ShowErrorViewCommand command = new ShowErrorViewCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.showErrorView(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setNoInternetConnectionError(boolean visible) {
        SetNoInternetErrorCommand command = new SetNoInternetErrorCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.setNoInternetConnectionError(visible);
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
        for (CommitDetailsView mView : views) {
            mView.setUnknownError(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy records nothing, so an error raised while no view is attached is lost rather
     * than shown on reattach.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideBottomNav() {
        HideBottomNavCommand command = new HideBottomNavCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.hideBottomNav();
        }
        viewCommands.afterApply(command);
    }

    /**
     * If no view is attached, the early return skips afterApply, so the command waits, is applied
     * to the next attaching view once, then is removed.
     */
    @Override
    public void showComments() {
        ShowCommentsCommand command = new ShowCommentsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.showComments();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The command stores the CommitItem reference as passed, without making a copy.
     */
    @Override
    public void showData(CommitItem data) {
        ShowDataCommand command = new ShowDataCommand(data);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CommitDetailsView mView : views) {
            mView.showData(data);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command carries the view method name as its tag and its strategy class; these nested
     * classes are not static, so every instance is bound to this view state.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<CommitDetailsView> {
        public final boolean visible;

        public ShowEmptyProgressCommand(boolean visible) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        /**
         * apply repeats the stored argument on one view; the strategy decides when, for example on
         * reattach.
         */
        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.showEmptyProgress(visible);
        }
    }

    public class SetNoInternetErrorCommand extends ViewCommand<CommitDetailsView> {
        public final boolean visible;

        public SetNoInternetErrorCommand(boolean visible) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.setNoInternetConnectionError(visible);
        }
    }

    public class SetUnknownErrorCommand extends ViewCommand<CommitDetailsView> {
        public final boolean visible;

        public SetUnknownErrorCommand(boolean visible) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.setUnknownError(visible);
        }
    }

    public class ShowRefreshProgressCommand extends ViewCommand<CommitDetailsView> {
        public final boolean visible;

        public ShowRefreshProgressCommand(boolean visible) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.showRefreshProgress(visible);
        }
    }

    public class ShowErrorViewCommand extends ViewCommand<CommitDetailsView> {
        public final boolean visible;

        public ShowErrorViewCommand(boolean visible) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.showErrorView(visible);
        }
    }

    /**
     * Paired with SkipStrategy, so this command is built on every call but never kept in the
     * recorded state.
     */
    public class ShowErrorCommand extends ViewCommand<CommitDetailsView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Takes no arguments, and AddToEndSingle keeps at most one, so repeated hideBottomNav calls
     * replay once.
     */
    public class HideBottomNavCommand extends ViewCommand<CommitDetailsView> {
        public HideBottomNavCommand() {
            super("hideBottomNav", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.hideBottomNav();
        }
    }

    /**
     * Removed from the recorded state after it is applied, so the comments screen is opened a
     * single time.
     */
    public class ShowCommentsCommand extends ViewCommand<CommitDetailsView> {
        public ShowCommentsCommand() {
            super("showComments", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.showComments();
        }
    }

    /**
     * Replaying this command restores the last commit passed to showData.
     */
    public class ShowDataCommand extends ViewCommand<CommitDetailsView> {
        public final CommitItem data;

        public ShowDataCommand(CommitItem data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(CommitDetailsView mvpView) {
            mvpView.showData(data);
        }
    }
}
