/*
 * Moxy view state for ChangesView that sits between the presenter and the attached screens. Each
 * method wraps its arguments in a command and passes it to beforeApply so the queue can store it.
 * It then forwards the call to every attached view and calls afterApply. Stored commands are
 * replayed onto a view that attaches later, which lets a recreated screen rebuild its state.
 * showError is the one call whose command uses SkipStrategy and is never stored.
 */
package app.changes;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ChangesViewState extends MvpViewState<ChangesView> implements ChangesView {

    public void notifyLineOrFileChanged(final int line, final java.lang.Integer lineNumber) {
        NotifyLineOrFileChangedCommand notifyLineOrFileChangedCommand = new NotifyLineOrFileChangedCommand(line, lineNumber);
        viewCommands.beforeApply(notifyLineOrFileChangedCommand);

        if (hasNotView()) {
            return;
        }

        // views holds the currently attached views, and each one receives the same arguments.
        for (ChangesView view : views) {
            view.notifyLineOrFileChanged(line, lineNumber);
        }

        viewCommands.afterApply(notifyLineOrFileChangedCommand);
    }

    /**
     * A view attaching later gets only the most recent title, because each ShowTitleCommand
     * replaces the previous one in the queue.
     */
    public void showTitle(final java.lang.String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        viewCommands.beforeApply(showTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(showTitleCommand);
    }

    /**
     * Empty-screen progress and refresh progress are separate command types, so each keeps its own
     * latest visibility for replay.
     */
    public void showEmptyProgress(final boolean visible) {
        ShowEmptyProgressCommand showEmptyProgressCommand = new ShowEmptyProgressCommand(visible);
        viewCommands.beforeApply(showEmptyProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showEmptyProgress(visible);
        }

        viewCommands.afterApply(showEmptyProgressCommand);
    }

    public void showRefreshProgress(final boolean visible) {
        ShowRefreshProgressCommand showRefreshProgressCommand = new ShowRefreshProgressCommand(visible);
        viewCommands.beforeApply(showRefreshProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showRefreshProgress(visible);
        }

        viewCommands.afterApply(showRefreshProgressCommand);
    }

    /**
     * showErrorView, setNoInternetConnectionError and setUnknownError each queue their own flag,
     * so a replay restores all three independently; hiding one does not clear the others.
     */
    public void showErrorView(final boolean visible) {
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(visible);
        viewCommands.beforeApply(showErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showErrorView(visible);
        }

        viewCommands.afterApply(showErrorViewCommand);
    }

    public void setNoInternetConnectionError(final boolean visible) {
        SetNoInternetConnectionErrorCommand setNoInternetConnectionErrorCommand = new SetNoInternetConnectionErrorCommand(visible);
        viewCommands.beforeApply(setNoInternetConnectionErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.setNoInternetConnectionError(visible);
        }

        viewCommands.afterApply(setNoInternetConnectionErrorCommand);
    }

    /**
     * The empty-view flag is kept apart from the progress and error flags, so a replay shows
     * several of them at once if the presenter last left them all true.
     */
    public void showEmptyView(final boolean visible) {
        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand(visible);
        viewCommands.beforeApply(showEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showEmptyView(visible);
        }

        viewCommands.afterApply(showEmptyViewCommand);
    }

    public void setUnknownError(final boolean visible) {
        SetUnknownErrorCommand setUnknownErrorCommand = new SetUnknownErrorCommand(visible);
        viewCommands.beforeApply(setUnknownErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.setUnknownError(visible);
        }

        viewCommands.afterApply(setUnknownErrorCommand);
    }

    /**
     * SkipStrategy stores nothing, so with no view attached the error is dropped, and a view that
     * attaches later never sees an earlier error.
     */
    public void showError(final java.lang.Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * This call carries no arguments; repeated calls still leave a single queued command, which is
     * replayed to each newly attached view.
     */
    public void hideBottomNav() {
        HideBottomNavCommand hideBottomNavCommand = new HideBottomNavCommand();
        viewCommands.beforeApply(hideBottomNavCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.hideBottomNav();
        }

        viewCommands.afterApply(hideBottomNavCommand);
    }

    /**
     * The queued command keeps the DiffItem reference passed here and gives that same object to
     * views that attach later.
     */
    public void showData(final app.pullrequest.items.DiffItem data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (ChangesView view : views) {
            view.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    /**
     * The command captures its arguments at creation, so apply can repeat the call on any view,
     * including one attached afterwards.
     */
    public class NotifyLineOrFileChangedCommand extends ViewCommand<ChangesView> {
        public final int line;
        public final java.lang.Integer lineNumber;

        public NotifyLineOrFileChangedCommand(final int line, final java.lang.Integer lineNumber) {
            // The string is the command's tag, and the strategy class decides how beforeApply
            // treats the command in the queue.
            super("notifyLineOrFileChanged", AddToEndSingleStrategy.class);
            this.line = line;
            this.lineNumber = lineNumber;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.notifyLineOrFileChanged(line, lineNumber);
        }
    }

    public class ShowTitleCommand extends ViewCommand<ChangesView> {
        public final java.lang.String title;

        public ShowTitleCommand(final java.lang.String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Progress commands store only the boolean, so a replay shows or hides the indicator exactly
     * as last requested.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<ChangesView> {
        public final boolean visible;

        public ShowEmptyProgressCommand(final boolean visible) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showEmptyProgress(visible);
        }
    }

    /**
     * This command has the same layout as ShowEmptyProgressCommand but is its own type, so the two
     * progress states never replace each other in the queue.
     */
    public class ShowRefreshProgressCommand extends ViewCommand<ChangesView> {
        public final boolean visible;

        public ShowRefreshProgressCommand(final boolean visible) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showRefreshProgress(visible);
        }
    }

    /**
     * Each error-state command stores one visibility flag, and apply calls the matching view
     * method with it.
     */
    public class ShowErrorViewCommand extends ViewCommand<ChangesView> {
        public final boolean visible;

        public ShowErrorViewCommand(final boolean visible) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showErrorView(visible);
        }
    }

    public class SetNoInternetConnectionErrorCommand extends ViewCommand<ChangesView> {
        public final boolean visible;

        public SetNoInternetConnectionErrorCommand(final boolean visible) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.setNoInternetConnectionError(visible);
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<ChangesView> {
        public final boolean visible;

        public ShowEmptyViewCommand(final boolean visible) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showEmptyView(visible);
        }
    }

    public class SetUnknownErrorCommand extends ViewCommand<ChangesView> {
        public final boolean visible;

        public SetUnknownErrorCommand(final boolean visible) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.setUnknownError(visible);
        }
    }

    /**
     * ShowErrorCommand is the only command here built with SkipStrategy, and the queue does not
     * keep it for replay.
     */
    public class ShowErrorCommand extends ViewCommand<ChangesView> {
        public final java.lang.Throwable error;

        public ShowErrorCommand(final java.lang.Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * It has no fields, so a replay simply repeats hideBottomNav on the view.
     */
    public class HideBottomNavCommand extends ViewCommand<ChangesView> {
        public HideBottomNavCommand() {
            super("hideBottomNav", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.hideBottomNav();
        }
    }

    /**
     * The command keeps the DiffItem for apply; a null data value is stored and passed on
     * unchanged.
     */
    public class ShowDataCommand extends ViewCommand<ChangesView> {
        public final app.pullrequest.items.DiffItem data;

        public ShowDataCommand(final app.pullrequest.items.DiffItem data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ChangesView mvpView) {
            mvpView.showData(data);
        }
    }
}
