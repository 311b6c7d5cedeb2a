/*
 * Moxy view state for CommitsView that wraps each call in a command object, queues it according to
 * its strategy, then forwards it to every attached view. Inner command classes carry the arguments
 * and replay them through apply when a view attaches later. The queue is updated before forwarding
 * and notified after it, so a view that attaches while no view is present still receives the
 * latest state.
 */
package commits;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.model.entity.repository.Commit;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Sits between the caller and the attached views, and keeps replayable state in the viewCommands
 * queue inherited from MvpViewState.
 */
public class CommitsViewState extends MvpViewState<CommitsView> implements CommitsView {

    /**
     * Every method below follows the same four steps: build the command, let its strategy update
     * the queue, stop if no view is attached, otherwise call each view and finish with afterApply.
     */
    @Override
    public void showEmptyProgress(boolean show) {
        ShowEmptyProgressCommand showEmptyProgressCommand = new ShowEmptyProgressCommand(show);
        // beforeApply runs first so the command is recorded even when no view is attached; with
        // AddToEndSingleStrategy an earlier command with the same tag is dropped and this one is
        // appended.
        this.viewCommands.beforeApply(showEmptyProgressCommand);
        // With no views the command waits in the queue, and afterApply is skipped in this case.
        if (hasNotView()) {
            return;
        }
        // Each attached view is called directly with the raw argument rather than through the
        // command's apply.
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showEmptyProgress(show);
        }

        // afterApply lets the strategy adjust the queue once the views have been updated.
        this.viewCommands.afterApply(showEmptyProgressCommand);
    }

    public void showRefreshProgress(boolean show) {

        // Same pattern, and the latest true or false value is what a reattached view replays.
        ShowRefreshProgressCommand showRefreshProgressCommand = new ShowRefreshProgressCommand(show);
        this.viewCommands.beforeApply(showRefreshProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showRefreshProgress(show);
        }
        this.viewCommands.afterApply(showRefreshProgressCommand);

    }

    public void showErrorMessage(Throwable throwable) {

        // ShowErrorMessageCommand uses SkipStrategy, so beforeApply does not store it and a view
        // attached later never sees this error.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(throwable);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showErrorMessage(throwable);
        }

        this.viewCommands.afterApply(showErrorMessageCommand);

    }

    public void showErrorView(boolean show) {

        // An error view shown with true stays visible after the view is recreated until a later
        // call passes false, because only that last command remains queued.
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(show);
        this.viewCommands.beforeApply(showErrorViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showErrorView(show);
        }

        this.viewCommands.afterApply(showErrorViewCommand);

    }

    public void setNoInternetConnectionError(boolean show) {

        // Same pattern as showErrorView, but under its own tag, so the two flags do not replace
        // each other.
        SetNoInternetConnectionErrorCommand setNoInternetConnectionErrorCommand = new SetNoInternetConnectionErrorCommand(show);
        this.viewCommands.beforeApply(setNoInternetConnectionErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setNoInternetConnectionError(show);
        }

        this.viewCommands.afterApply(setNoInternetConnectionErrorCommand);

    }

    public void showEmptyView(boolean show) {

        // The empty-view state is replayed independently of the list itself, under the tag
        // showEmptyView.
        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand(show);
        this.viewCommands.beforeApply(showEmptyViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showEmptyView(show);
        }

        this.viewCommands.afterApply(showEmptyViewCommand);

    }

    public void setUnknownError(boolean show) {

        SetUnknownErrorCommand setUnknownErrorCommand = new SetUnknownErrorCommand(show);
        this.viewCommands.beforeApply(setUnknownErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setUnknownError(show);
        }

        this.viewCommands.afterApply(setUnknownErrorCommand);

    }

    public void showPageProgress(boolean show) {

        // The latest page-progress flag is kept under the tag showPageProgress for replay.
        ShowPageProgressCommand showPageProgressCommand = new ShowPageProgressCommand(show);
        this.viewCommands.beforeApply(showPageProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showPageProgress(show);
        }

        this.viewCommands.afterApply(showPageProgressCommand);

    }

    public void showPageProgressError(boolean show) {

        // Same pattern under the tag showPageProgressError, kept separate from showPageProgress.
        ShowPageProgressErrorCommand showPageProgressErrorCommand = new ShowPageProgressErrorCommand(show);
        this.viewCommands.beforeApply(showPageProgressErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showPageProgressError(show);
        }

        this.viewCommands.afterApply(showPageProgressErrorCommand);

    }

    /**
     * Command for showPageProgressError; enabled holds the flag that apply hands to the view on
     * replay.
     */
    public class ShowPageProgressErrorCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showPageProgressError(this.enabled);
        }

        public ShowPageProgressErrorCommand(boolean enabled) {
            // The tag string groups commands for AddToEndSingleStrategy, so it must differ from
            // every other command's tag to avoid replacing unrelated state.
            super("showPageProgressError", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    public void hideBottomNav() {

        // This command carries no argument, so a reattached view simply gets hideBottomNav called
        // once more.
        HideBottomNavCommand hideBottomNavCommand = new HideBottomNavCommand();
        this.viewCommands.beforeApply(hideBottomNavCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().hideBottomNav();
        }

        this.viewCommands.afterApply(hideBottomNavCommand);

    }

    /**
     * Command for hideBottomNav with no state beyond its tag.
     */
    public class HideBottomNavCommand extends ViewCommand<CommitsView> {
        public void apply(@NonNull CommitsView commitsView) {
            commitsView.hideBottomNav();
        }

        public HideBottomNavCommand() {
            super("hideBottomNav", AddToEndSingleStrategy.class);
        }
    }

    public void showCommits(boolean filtered, List<Commit> commits) {

        // Only the latest showCommits command is kept, so a view that reattaches receives just the
        // last list passed and none of the earlier ones.
        ShowCommitsCommand showCommitsCommand = new ShowCommitsCommand(filtered, commits);
        this.viewCommands.beforeApply(showCommitsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<CommitsView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showCommits(filtered, commits);
        }

        this.viewCommands.afterApply(showCommitsCommand);

    }

    /**
     * Holds the list reference as given, and apply hands that same reference to the view.
     */
    public class ShowCommitsCommand extends ViewCommand<CommitsView> {
        public final boolean filtered;
        public final List<Commit> commits;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showCommits(filtered, commits);
        }

        public ShowCommitsCommand(boolean filtered, List<Commit> commits) {
            super("showCommits", AddToEndSingleStrategy.class);
            this.filtered = filtered;
            this.commits = commits;
        }
    }

    /**
     * Each remaining command class has the same shape: one final flag, a constructor that passes a
     * unique tag and strategy to ViewCommand, and an apply that calls the matching view method.
     */
    public class ShowPageProgressCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showPageProgress(this.enabled);
        }

        public ShowPageProgressCommand(boolean enabled) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    public class SetUnknownErrorCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.setUnknownError(this.enabled);
        }

        public SetUnknownErrorCommand(boolean enabled) {
            super("setUnknownError", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showEmptyView(this.enabled);
        }

        public ShowEmptyViewCommand(boolean enabled) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }


    public class ShowRefreshProgressCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showRefreshProgress(this.enabled);
        }

        public ShowRefreshProgressCommand(boolean enabled) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    public class ShowErrorViewCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showErrorView(this.enabled);
        }

        public ShowErrorViewCommand(boolean enabled) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<CommitsView> {
        public final Throwable throwable;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showErrorMessage(this.throwable);
        }

        public ShowErrorMessageCommand(Throwable throwable) {
            super("showErrorMessage", SkipStrategy.class);
            this.throwable = throwable;
        }
    }

    public class SetNoInternetConnectionErrorCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.setNoInternetConnectionError(this.enabled);
        }

        public SetNoInternetConnectionErrorCommand(boolean enabled) {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    /**
     * A command is applied first in a replay only if it was queued first, because
     * AddToEndSingleStrategy moves a re-sent command to the end of the queue.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<CommitsView> {
        public final boolean enabled;

        public void apply(@NonNull CommitsView commitsView) {
            commitsView.showEmptyProgress(this.enabled);
        }

        public ShowEmptyProgressCommand(boolean enabled) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

}
