/*
 * Moxy view state standing between the presenter and the real WorkspaceListView screens: every
 * view method wraps its arguments in a matching command, lets the command queue record it under
 * that command's strategy, delivers the call to every attached view, then lets the queue finish.
 * Commands kept by AddToEndSingleStrategy are replayed to views that attach later, while
 * SkipStrategy commands reach only views attached at call time. The nested command classes carry
 * the arguments and call the same method again when replayed.
 */
package app.workspace.list;

import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class WorkspaceListViewState extends MvpViewState<WorkspaceListView> implements WorkspaceListView
{
    @Override
    public void setNoInternetConnectionError(final boolean show) {
        final SetNoInternetConnectionErrorCommand command = new SetNoInternetConnectionErrorCommand(show);
        // beforeApply runs before the view check, so the command is recorded even with no screen
        // attached; setNoInternetConnectionError(true) then setNoInternetConnectionError(false)
        // while detached leaves only the false command, which a screen attaching later receives
        // once.
        super.viewCommands.beforeApply(command);
        // With no attached view the method returns here, so nothing is delivered and afterApply is
        // not called for this command.
        if (super.hasNotView()) {
            return;
        }
        // Each attached view gets the call directly with the original arguments, not through the
        // command's apply.
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.setNoInternetConnectionError(show);
        }
        // afterApply is reached only after delivery to every attached view; an exception thrown by
        // a view skips it.
        super.viewCommands.afterApply(command);
    }

    /**
     * Same record-then-deliver sequence as above; the unknown-error flag is kept for replay under
     * its own tag.
     */
    @Override
    public void setUnknownError(final boolean show) {
        final SetUnknownErrorCommand command = new SetUnknownErrorCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.setUnknownError(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Empty-list progress flag; a later call replaces the earlier one in the queue.
     */
    @Override
    public void showEmptyProgress(final boolean show) {
        final ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showEmptyProgress(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Empty view flag, recorded and delivered in the same order as the other AddToEndSingle
     * methods.
     */
    @Override
    public void showEmptyView(final boolean show) {
        final ShowEmptyViewCommand command = new ShowEmptyViewCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showEmptyView(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * showErrorMessage uses SkipStrategy, so a screen that is detached when the error arrives
     * never sees it, even after it reattaches.
     */
    @Override
    public void showErrorMessage(final Throwable error) {
        final ShowErrorMessageCommand command = new ShowErrorMessageCommand(error);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showErrorMessage(error);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Error view flag; only the latest value is replayed to a screen that attaches later.
     */
    @Override
    public void showErrorView(final boolean show) {
        final ShowErrorViewCommand command = new ShowErrorViewCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showErrorView(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Paging progress flag, kept under the showPageProgress tag so a new value replaces the old
     * one rather than stacking.
     */
    @Override
    public void showPageProgress(final boolean show) {
        final ShowPageProgressCommand command = new ShowPageProgressCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showPageProgress(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Paging error flag; replayed to new screens like the other AddToEndSingle commands.
     */
    @Override
    public void showPageProgressError(final boolean show) {
        final ShowPageProgressErrorCommand command = new ShowPageProgressErrorCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showPageProgressError(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Recent repositories go out with the caller's flag and, under SkipStrategy, are not stored
     * for screens attaching later.
     */
    @Override
    public void showRecentRepositories(final List<RecentRepository> repositories, final boolean flag) {
        final ShowRecentRepositoriesCommand command = new ShowRecentRepositoriesCommand(repositories, flag);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showRecentRepositories(repositories, flag);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Refresh progress flag, replaced in the queue by each newer call.
     */
    @Override
    public void showRefreshProgress(final boolean show) {
        final ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(show);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showRefreshProgress(show);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Workspaces and their visibility flag travel as one command, so a replay restores both
     * together from the latest call.
     */
    @Override
    public void showWorkspaces(final boolean show, final List<Workspace> workspaces) {
        final ShowWorkspacesCommand command = new ShowWorkspacesCommand(show, workspaces);
        super.viewCommands.beforeApply(command);
        if (super.hasNotView()) {
            return;
        }
        for (final WorkspaceListView workspaceListView : super.views) {
            workspaceListView.showWorkspaces(show, workspaces);
        }
        super.viewCommands.afterApply(command);
    }

    /**
     * Replay wrapper for showRecentRepositories; as an inner class each instance also holds a
     * reference to the enclosing view state.
     */
    public class ShowRecentRepositoriesCommand extends ViewCommand
    {
        public final List<RecentRepository> repositories;
        public final boolean flag;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showRecentRepositories(repositories, flag);
        }

        /**
         * The tag passed to the super constructor is the method name, and SkipStrategy here
         * matches the annotation on the interface method.
         */
        public ShowRecentRepositoriesCommand(final List<RecentRepository> repositories, final boolean flag) {
            super("showRecentRepositories", SkipStrategy.class);
            this.repositories = repositories;
            this.flag = flag;
        }
    }

    /**
     * Keeps the list reference exactly as passed, so a replay shows that same list object,
     * including any later changes made to it.
     */
    public class ShowWorkspacesCommand extends ViewCommand
    {
        public final boolean show;
        public final List<Workspace> workspaces;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showWorkspaces(show, workspaces);
        }

        /**
         * The showWorkspaces tag lets AddToEndSingleStrategy find and drop the previous workspaces
         * command before adding this one.
         */
        public ShowWorkspacesCommand(final boolean show, final List<Workspace> workspaces) {
            super("showWorkspaces", AddToEndSingleStrategy.class);
            this.show = show;
            this.workspaces = workspaces;
        }
    }

    /**
     * Replay wrapper for showPageProgressError holding the flag from the call that created it.
     */
    public class ShowPageProgressErrorCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showPageProgressError(show);
        }

        public ShowPageProgressErrorCommand(final boolean show) {
            super("showPageProgressError", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Replay wrapper for showPageProgress; apply casts the MvpView to WorkspaceListView, so it
     * must only be applied to such views.
     */
    public class ShowPageProgressCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showPageProgress(show);
        }

        public ShowPageProgressCommand(final boolean show) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Replay wrapper for showRefreshProgress carrying the flag from the call that created it.
     */
    public class ShowRefreshProgressCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showRefreshProgress(show);
        }

        public ShowRefreshProgressCommand(final boolean show) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Carries the Throwable for showErrorMessage; under SkipStrategy it is delivered only when
     * created and not kept in the queue.
     */
    public class ShowErrorMessageCommand extends ViewCommand
    {
        public final Throwable error;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showErrorMessage(error);
        }

        public ShowErrorMessageCommand(final Throwable error) {
            super("showErrorMessage", SkipStrategy.class);
            this.error = error;
        }
    }

    /**
     * Replay wrapper for showEmptyView; the latest instance is the one a newly attached screen
     * receives.
     */
    public class ShowEmptyViewCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showEmptyView(show);
        }

        public ShowEmptyViewCommand(final boolean show) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Replay wrapper for showErrorView, stored under the showErrorView tag.
     */
    public class ShowErrorViewCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showErrorView(show);
        }

        public ShowErrorViewCommand(final boolean show) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Replay wrapper for setUnknownError; its tag differs from the no-connection command, so both
     * flags are kept side by side.
     */
    public class SetUnknownErrorCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).setUnknownError(show);
        }

        public SetUnknownErrorCommand(final boolean show) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Replay wrapper for setNoInternetConnectionError, replaced only by a newer command with the
     * same tag.
     */
    public class SetNoInternetConnectionErrorCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).setNoInternetConnectionError(show);
        }

        public SetNoInternetConnectionErrorCommand(final boolean show) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * Replay wrapper for showEmptyProgress; apply calls the method again with the stored flag.
     */
    public class ShowEmptyProgressCommand extends ViewCommand
    {
        public final boolean show;

        @Override
        public void apply(final MvpView view) {
            ((WorkspaceListView) view).showEmptyProgress(show);
        }

        public ShowEmptyProgressCommand(final boolean show) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }
}
