/*
 * The Moxy view state that sits between the presenter and its views. Each ProjectListView call is
 * wrapped in a command object, recorded in viewCommands, forwarded to every attached view and then
 * marked as applied. When no view is attached, the method returns after recording, and the command
 * waits, if its strategy keeps it, to be replayed through its apply method when a view attaches.
 * All commands use AddToEndSingleStrategy except ShowErrorMessageCommand, which uses SkipStrategy.
 */
package fragmentargs;

import com.lanvora.bitbuckler.model.entity.Project;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProjectListViewState extends MvpViewState<ProjectListView> implements ProjectListView {

    /**
     * Carries the list visibility flag and the project list so that both can be replayed together.
     */
    public class ShowProjectsCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;
        public final List<Project> projects;

        public void apply(ProjectListView projectListView) {
            projectListView.showProjects(this.visible, this.projects);
        }

        public ShowProjectsCommand(boolean visible, List<Project> projects) {
            // The tag names the command, and the strategy class decides how viewCommands keeps it.
            super("showProjects", AddToEndSingleStrategy.class);
            this.visible = visible;
            // The list reference is kept as given, so a replay shows that same list object.
            this.projects = projects;
        }
    }

    public class ShowEmptyProgressCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.showEmptyProgress(this.visible);
        }

        public ShowEmptyProgressCommand(boolean visible) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class ShowRefreshProgressCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.showRefreshProgress(this.visible);
        }

        public ShowRefreshProgressCommand(boolean visible) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<ProjectListView> {
        public final Throwable error;

        public void apply(ProjectListView projectListView) {
            projectListView.showErrorMessage(this.error);
        }

        public ShowErrorMessageCommand(Throwable error) {
            // With SkipStrategy, this command is not kept for replay.
            super("showErrorMessage", SkipStrategy.class);
            this.error = error;
        }
    }

    public class ShowErrorViewCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.showErrorView(this.visible);
        }

        public ShowErrorViewCommand(boolean visible) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class SetNoInternetErrorCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.setNoInternetConnectionError(this.visible);
        }

        public SetNoInternetErrorCommand(boolean visible) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.showEmptyView(this.visible);
        }

        public ShowEmptyViewCommand(boolean visible) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class SetUnknownErrorCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.setUnknownError(this.visible);
        }

        public SetUnknownErrorCommand(boolean visible) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class ShowPageProgressCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.showPageProgress(this.visible);
        }

        public ShowPageProgressCommand(boolean visible) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    public class ShowPageProgressErrorCommand extends ViewCommand<ProjectListView> {
        public final boolean visible;

        public void apply(ProjectListView projectListView) {
            projectListView.showPageProgressError(this.visible);
        }

        public ShowPageProgressErrorCommand(boolean visible) {
            super("showPageProgressError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
    }

    /**
     * The same four steps run in every method below: build the command, record it, forward the
     * call to each attached view, then record that it was applied.
     */
    public void showProjects(boolean z, List<Project> list) {
        ShowProjectsCommand showProjectsCommand = new ShowProjectsCommand(z, list);
        // Recording comes before the view check, so the command is kept even with no view
        // attached; for example, a list sent while the fragment is being recreated is replayed
        // when it reattaches.
        this.viewCommands.beforeApply(showProjectsCommand);
        // With no views, the method returns here, and afterApply is not called for this command.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the call directly, not through the command's apply.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showProjects(z, list);
        }
        // afterApply runs only after every attached view has received the call.
        this.viewCommands.afterApply(showProjectsCommand);
    }

    /**
     * The latest empty-progress flag replaces any earlier one among the recorded commands, so a
     * reattached view sees only the final state.
     */
    public void showEmptyProgress(boolean z) {
        ShowEmptyProgressCommand showEmptyProgressCommand = new ShowEmptyProgressCommand(z);
        this.viewCommands.beforeApply(showEmptyProgressCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showEmptyProgress(z);
        }
        this.viewCommands.afterApply(showEmptyProgressCommand);
    }

    /**
     * Refresh spinner state; a view that attaches later receives only the last recorded value.
     */
    public void showRefreshProgress(boolean z) {
        ShowRefreshProgressCommand showRefreshProgressCommand = new ShowRefreshProgressCommand(z);
        this.viewCommands.beforeApply(showRefreshProgressCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showRefreshProgress(z);
        }
        this.viewCommands.afterApply(showRefreshProgressCommand);
    }

    /**
     * Under SkipStrategy the recorded command is dropped, so with no view attached the error
     * message is lost.
     */
    public void showErrorMessage(Throwable th) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(th);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showErrorMessage(th);
        }
        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * The error and empty placeholders are separate commands, so a reattached view gets the last
     * value of each.
     */
    public void showErrorView(boolean z) {
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(z);
        this.viewCommands.beforeApply(showErrorViewCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showErrorView(z);
        }
        this.viewCommands.afterApply(showErrorViewCommand);
    }

    /**
     * The placeholder content commands are kept apart from showErrorView, so a replay restores
     * both the content and the visibility.
     */
    public void setNoInternetConnectionError(boolean z) {
        SetNoInternetErrorCommand setNoInternetErrorCommand = new SetNoInternetErrorCommand(z);
        this.viewCommands.beforeApply(setNoInternetErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).setNoInternetConnectionError(z);
        }
        this.viewCommands.afterApply(setNoInternetErrorCommand);
    }

    public void showEmptyView(boolean z) {
        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand(z);
        this.viewCommands.beforeApply(showEmptyViewCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showEmptyView(z);
        }
        this.viewCommands.afterApply(showEmptyViewCommand);
    }

    /**
     * setNoInternetConnectionError and setUnknownError are distinct commands, and both are kept.
     * Because each new call moves its command to the end, a replay applies them in order of last
     * use, and the later one decides the placeholder's content.
     */
    public void setUnknownError(boolean z) {
        SetUnknownErrorCommand setUnknownErrorCommand = new SetUnknownErrorCommand(z);
        this.viewCommands.beforeApply(setUnknownErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).setUnknownError(z);
        }
        this.viewCommands.afterApply(setUnknownErrorCommand);
    }

    /**
     * Page progress and page progress error are each kept once, so a view reattached in the middle
     * of a load gets the last page-loading state.
     */
    public void showPageProgress(boolean z) {
        ShowPageProgressCommand showPageProgressCommand = new ShowPageProgressCommand(z);
        this.viewCommands.beforeApply(showPageProgressCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showPageProgress(z);
        }
        this.viewCommands.afterApply(showPageProgressCommand);
    }

    /**
     * Recorded, forwarded and marked as applied in the same way as showPageProgress.
     */
    public void showPageProgressError(boolean z) {
        ShowPageProgressErrorCommand showPageProgressErrorCommand = new ShowPageProgressErrorCommand(z);
        this.viewCommands.beforeApply(showPageProgressErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProjectListView) it.next()).showPageProgressError(z);
        }
        this.viewCommands.afterApply(showPageProgressErrorCommand);
    }
}
