/*
 * Implements DetailView as a Moxy view state. Each call is wrapped in a command object, recorded
 * in viewCommands under its method's strategy, forwarded to every attached view, and then passed
 * back to viewCommands so the strategy can prune it. Each command stores its arguments and a tag
 * string, and its apply repeats the call on a view, which is how a view that attaches after the
 * call catches up. Every method follows the same order: beforeApply, view check, forward,
 * afterApply. An early return skips afterApply, so a run-once command stays queued until a view
 * exists.
 */
package app.detail;

import app.pullrequest.items.PullRequestItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DetailViewState extends MvpViewState<DetailView> implements DetailView {

    
    @Override
    public void showSummary(boolean flag) {
        ShowSummaryCommand command = new ShowSummaryCommand(flag);
        // beforeApply runs first so the command is recorded even with no view attached. Under
        // AddToEndSingleStrategy it also removes the earlier showSummary command, so
        // showSummary(true) followed by showSummary(false) leaves only false to replay.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached. Returning here means the call reaches a
        // view only when one attaches and the recorded commands are replayed.
        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showSummary(flag);
        }

        // Runs after every attached view has handled the call; AddToEndSingleStrategy keeps the
        // command queued for later attaches.
        viewCommands.afterApply(command);
    }

    
    /**
     * Replayable form of showSummary; flag is captured at call time, so a later replay uses the
     * same value.
     */
    public class ShowSummaryCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public ShowSummaryCommand(boolean flag) {
            // AddToEndSingleStrategy matches on this tag string to drop older commands for the
            // same method.
            super("showSummary", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.showSummary(flag);
        }
    }

    
    @Override
    public void showMergeActionDialog() {
        ShowMergeActionDialogCommand command = new ShowMergeActionDialogCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so this dialog command stays queued and the dialog
        // opens once when a view attaches.
        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showMergeActionDialog();
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once the attached views
        // have shown the dialog, so re-attaching does not open it again.
        viewCommands.afterApply(command);
    }

    
    /**
     * Carries no arguments; replay behaviour comes from the strategy passed to super.
     */
    public class ShowMergeActionDialogCommand extends ViewCommand<DetailView> {
        public ShowMergeActionDialogCommand() {
            super("showMergeActionDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailView view) {
            view.showMergeActionDialog();
        }
    }

    
    @Override
    public void showBuildsDialog() {
        // Takes the same run-once path as showMergeActionDialog: queued until shown, then removed.
        ShowBuildsDialogCommand command = new ShowBuildsDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showBuildsDialog();
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowBuildsDialogCommand extends ViewCommand<DetailView> {
        public ShowBuildsDialogCommand() {
            super("showBuildsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailView view) {
            view.showBuildsDialog();
        }
    }

    
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // SkipStrategy does not keep the command, so a message sent with no view attached is lost,
        // and a view that attaches later never sees it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showError(message);
        }

        viewCommands.afterApply(command);
    }

    
    /**
     * Because SkipStrategy never stores this command, its apply is not used when a view attaches.
     */
    public class ShowErrorCommand extends ViewCommand<DetailView> {
        public final String message;
        public ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DetailView view) {
            view.showError(message);
        }
    }

    
    @Override
    public void showEmptyProgress(boolean flag) {
        ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(flag);
        // Replaces any earlier showEmptyProgress command, so only the last flag is restored on
        // attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showEmptyProgress(flag);
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowEmptyProgressCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public ShowEmptyProgressCommand(boolean flag) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.showEmptyProgress(flag);
        }
    }

    
    @Override
    public void showRefreshProgress(boolean flag) {
        ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showRefreshProgress(flag);
        }

        viewCommands.afterApply(command);
    }

    
    /**
     * This tag is separate from showEmptyProgress and showFullScreenProgress, so each progress
     * flag is kept and replayed independently.
     */
    public class ShowRefreshProgressCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public ShowRefreshProgressCommand(boolean flag) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.showRefreshProgress(flag);
        }
    }

    
    @Override
    public void showErrorView(boolean flag) {
        // The last showErrorView flag is replayed on attach, so hiding the error view needs an
        // explicit showErrorView(false).
        ShowErrorViewCommand command = new ShowErrorViewCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showErrorView(flag);
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowErrorViewCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public ShowErrorViewCommand(boolean flag) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.showErrorView(flag);
        }
    }

    
    @Override
    public void showConfirmDeclineDialog() {
        // Run-once, like the other dialogs: it stays queued while no view exists and is removed
        // after it is shown.
        ShowConfirmDeclineDialogCommand command = new ShowConfirmDeclineDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showConfirmDeclineDialog();
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowConfirmDeclineDialogCommand extends ViewCommand<DetailView> {
        public ShowConfirmDeclineDialogCommand() {
            super("showConfirmDeclineDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailView view) {
            view.showConfirmDeclineDialog();
        }
    }

    
    @Override
    public void setNoInternetConnectionError(boolean flag) {
        // The no-connection, unknown and no-access error flags use separate tags. Setting one does
        // not clear another, and each needs its own false call to stop being replayed as true.
        SetNoInternetConnectionErrorCommand command = new SetNoInternetConnectionErrorCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.setNoInternetConnectionError(flag);
        }

        viewCommands.afterApply(command);
    }

    
    /**
     * Holds the flag so a view attaching later receives the same connection-error state.
     */
    public class SetNoInternetConnectionErrorCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public SetNoInternetConnectionErrorCommand(boolean flag) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.setNoInternetConnectionError(flag);
        }
    }

    
    @Override
    public void setUnknownError(boolean flag) {
        // Only the newest setUnknownError flag survives in the queue.
        SetUnknownErrorCommand command = new SetUnknownErrorCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.setUnknownError(flag);
        }

        viewCommands.afterApply(command);
    }

    
    public class SetUnknownErrorCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public SetUnknownErrorCommand(boolean flag) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.setUnknownError(flag);
        }
    }

    
    @Override
    public void showThrowableError(Throwable throwable) {
        // Carries the Throwable itself rather than a message string; like showError it is
        // delivered only to views attached at call time.
        ShowThrowableErrorCommand command = new ShowThrowableErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showThrowableError(throwable);
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowThrowableErrorCommand extends ViewCommand<DetailView> {
        public final Throwable throwable;
        public ShowThrowableErrorCommand(Throwable throwable) {
            super("showError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(DetailView view) {
            view.showThrowableError(throwable);
        }
    }

    
    @Override
    public void hideBottomNav() {
        // No argument is needed because the command is its own state: once queued it is kept, so
        // each view that attaches later hides its bottom navigation again.
        HideBottomNavCommand command = new HideBottomNavCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.hideBottomNav();
        }

        viewCommands.afterApply(command);
    }

    
    public class HideBottomNavCommand extends ViewCommand<DetailView> {
        public HideBottomNavCommand() {
            super("hideBottomNav", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailView view) {
            view.hideBottomNav();
        }
    }

    
    @Override
    public void setHaveNoAccessError(boolean flag) {
        // Replayed on attach with its last flag, in the order the commands sit in the queue.
        SetHaveNoAccessErrorCommand command = new SetHaveNoAccessErrorCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.setHaveNoAccessError(flag);
        }

        viewCommands.afterApply(command);
    }

    
    public class SetHaveNoAccessErrorCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public SetHaveNoAccessErrorCommand(boolean flag) {
            super("setHaveNoAccessError", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.setHaveNoAccessError(flag);
        }
    }

    
    @Override
    public void showBranchDialog() {
        // Opened once per call, even if it is issued before the view attaches.
        ShowBranchDialogCommand command = new ShowBranchDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showBranchDialog();
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowBranchDialogCommand extends ViewCommand<DetailView> {
        public ShowBranchDialogCommand() {
            super("showBranchDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailView view) {
            view.showBranchDialog();
        }
    }

    
    @Override
    public void showFullScreenProgress(boolean flag) {
        // Kept under its own tag, so a full-screen progress flag of true stays in the queue until
        // a later call with false replaces it.
        ShowFullScreenProgressCommand command = new ShowFullScreenProgressCommand(flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showFullScreenProgress(flag);
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowFullScreenProgressCommand extends ViewCommand<DetailView> {
        public final boolean flag;
        public ShowFullScreenProgressCommand(boolean flag) {
            super("showFullScreenProgress", AddToEndSingleStrategy.class);
            this.flag = flag;
        }

        @Override
        public void apply(DetailView view) {
            view.showFullScreenProgress(flag);
        }
    }

    
    @Override
    public void showComments() {
        // Run-once like the dialogs: it stays queued until a view attaches and is removed after it
        // has run.
        ShowCommentsCommand command = new ShowCommentsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showComments();
        }

        viewCommands.afterApply(command);
    }

    
    public class ShowCommentsCommand extends ViewCommand<DetailView> {
        public ShowCommentsCommand() {
            super("showComments", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailView view) {
            view.showComments();
        }
    }

    
    @Override
    public void showData(PullRequestItem data) {
        // Only the most recent PullRequestItem is kept. The command stores the reference as
        // passed, so a replay gives the view that same object.
        ShowDataCommand command = new ShowDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailView viewInstance : views) {
            viewInstance.showData(data);
        }

        viewCommands.afterApply(command);
    }

    
    /**
     * Replayed on every attach until a newer showData command replaces it.
     */
    public class ShowDataCommand extends ViewCommand<DetailView> {
        public final PullRequestItem data;
        public ShowDataCommand(PullRequestItem data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(DetailView view) {
            view.showData(data);
        }
    }
}
