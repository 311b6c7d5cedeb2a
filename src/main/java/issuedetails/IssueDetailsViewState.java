/*
 * Implements IssueDetailsView by turning each call into a command object. The command first goes
 * to the command queue's strategy, is then applied to every attached view, and is then handed back
 * to the strategy. With no view attached, a method returns after the first step, so only what the
 * strategy kept reaches a view that attaches later. Each command's strategy mirrors the method's
 * annotation on the interface.
 */
package issuedetails;

import app.pullrequest.items.IssueItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** IssueDetailsViewState records the calls of {@link IssueDetailsView} and replays them to views that attach later. */
public class IssueDetailsViewState extends MvpViewState<IssueDetailsView> implements IssueDetailsView {

    @Override
    public void setLoading(boolean show) {
        SetLoadingCommand command = new SetLoadingCommand(show);
        // beforeApply runs the command's strategy: AddToEndSingle drops any earlier setLoading
        // command and appends this one, so setLoading(true) followed by setLoading(false) leaves
        // only the false command queued.
        viewCommands.beforeApply(command);
        // With no view attached, the command is only queued, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }
        // views holds every attached view, and each one gets the same call.
        for (IssueDetailsView view : views) {
            view.setLoading(show);
        }
        // afterApply lets the strategy act after the views have run the command; AddToEndSingle
        // keeps it queued for views that attach later.
        viewCommands.afterApply(command);
    }

    /**
     * An inner class whose name tag matches the method; apply re-runs the call with the stored
     * flag on a view that attaches later.
     */
    public class SetLoadingCommand extends ViewCommand<IssueDetailsView> {
        public final boolean show;

        SetLoadingCommand(boolean show) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.setLoading(show);
        }
    }

    @Override
    public void setRefreshing(boolean show) {
        SetRefreshingCommand command = new SetRefreshingCommand(show);
        // Same flow as setLoading: the latest refreshing flag replaces earlier ones in the queue.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IssueDetailsView view : views) {
            view.setRefreshing(show);
        }
        viewCommands.afterApply(command);
    }

    public class SetRefreshingCommand extends ViewCommand<IssueDetailsView> {
        public final boolean show;

        SetRefreshingCommand(boolean show) {
            super("setRefreshing", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.setRefreshing(show);
        }
    }

    @Override
    public void setNoInternetConnectionError(boolean show) {
        SetNoInternetConnectionErrorCommand command = new SetNoInternetConnectionErrorCommand(show);
        // Only the last no-connection command is kept, so a reattached view gets the latest error
        // texts.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IssueDetailsView view : views) {
            view.setNoInternetConnectionError(show);
        }
        viewCommands.afterApply(command);
    }

    public class SetNoInternetConnectionErrorCommand extends ViewCommand<IssueDetailsView> {
        public final boolean show;

        SetNoInternetConnectionErrorCommand(boolean show) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.setNoInternetConnectionError(show);
        }
    }

    @Override
    public void setUnknownError(boolean show) {
        SetUnknownErrorCommand command = new SetUnknownErrorCommand(show);
        // The unknown-error and no-connection commands are separate entries, so both can sit in
        // the queue and replay in order.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IssueDetailsView view : views) {
            view.setUnknownError(show);
        }
        viewCommands.afterApply(command);
    }

    public class SetUnknownErrorCommand extends ViewCommand<IssueDetailsView> {
        public final boolean show;

        SetUnknownErrorCommand(boolean show) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.setUnknownError(show);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // SkipStrategy neither queues nor keeps the command, so an error raised with no view
        // attached is lost, and an error already shown is not shown again when a view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IssueDetailsView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<IssueDetailsView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showErrorView(boolean show) {
        ShowErrorViewCommand command = new ShowErrorViewCommand(show);
        // Replaying the last showErrorView also restores whether pull to refresh is enabled, since
        // the view derives that from the same flag.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IssueDetailsView view : views) {
            view.showErrorView(show);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorViewCommand extends ViewCommand<IssueDetailsView> {
        public final boolean show;

        ShowErrorViewCommand(boolean show) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.showErrorView(show);
        }
    }

    @Override
    public void showIssue(IssueItem issueItem) {
        // The command holds the IssueItem, so a view recreated later is shown the last loaded
        // issue again.
        ShowIssueCommand command = new ShowIssueCommand(issueItem);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (IssueDetailsView view : views) {
            view.showIssue(issueItem);
        }
        viewCommands.afterApply(command);
    }

    public class ShowIssueCommand extends ViewCommand<IssueDetailsView> {
        public final IssueItem issueItem;

        ShowIssueCommand(IssueItem issueItem) {
            super("showIssue", AddToEndSingleStrategy.class);
            // AddToEndSingle keeps only the newest issue, so successive refreshes do not pile up
            // in the queue.
            this.issueItem = issueItem;
        }

        @Override
        public void apply(IssueDetailsView mvpView) {
            mvpView.showIssue(issueItem);
        }
    }
}
