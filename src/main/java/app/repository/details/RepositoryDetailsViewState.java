/*
 * Moxy view state that records and forwards every RepositoryDetailsView call. Each method wraps
 * its call and arguments in a ViewCommand subclass tagged with the method name and strategy. It
 * hands the command to viewCommands.beforeApply so the strategy can update the stored queue. If
 * any view is attached, it calls the method on every attached view and then runs afterApply. When
 * no view is attached, only the queued command is left, and its apply method replays the call when
 * a view attaches.
 */
package app.repository.details;

import com.lanvora.bitbuckler.model.entity.repository.Repository;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The views and viewCommands fields come from MvpViewState; this class only builds commands and
 * forwards calls.
 */
public class RepositoryDetailsViewState extends MvpViewState<RepositoryDetailsView> implements RepositoryDetailsView {

    /**
     * Holds the readme text so that a replay passes the same string.
     */
    public class ShowReadmeCommand extends ViewCommand<RepositoryDetailsView> {
        public final String readme;

        public ShowReadmeCommand(String str) {
            // Under AddToEndSingleStrategy, an older command of this class is dropped when a new
            // one arrives, so only the newest readme is replayed.
            super("showReadme", AddToEndSingleStrategy.class);
            this.readme = str;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.showReadme(this.readme);
        }
    }

    @Override
    public void showReadme(String str) {
        ShowReadmeCommand showReadmeCommand = new ShowReadmeCommand(str);
        // Queueing happens before the view check, so the command is kept even while no view is
        // attached.
        this.viewCommands.beforeApply(showReadmeCommand);
        // With no attached view, nothing is forwarded now; the stored command delivers the text
        // later through apply.
        if (!hasNotView()) {
            for (RepositoryDetailsView showReadme : this.views) {
                showReadme.showReadme(str);
            }
            // afterApply runs only after the live views have received the call.
            this.viewCommands.afterApply(showReadmeCommand);
        }
    }

    /**
     * Carries no arguments; replay only calls setUnknownError again.
     */
    public class SetUnknownErrorCommand extends ViewCommand<RepositoryDetailsView> {
        public SetUnknownErrorCommand() {
            super("setUnknownError", AddToEndSingleStrategy.class);
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.setUnknownError();
        }
    }

    @Override
    public void setUnknownError() {
        SetUnknownErrorCommand setUnknownErrorCommand = new SetUnknownErrorCommand();
        this.viewCommands.beforeApply(setUnknownErrorCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView unknownError : this.views) {
                unknownError.setUnknownError();
            }
            this.viewCommands.afterApply(setUnknownErrorCommand);
        }
    }

    /**
     * Carries no arguments and is kept as its own command class, apart from the other two error
     * setters.
     */
    public class SetNoInternetConnectionErrorCommand extends ViewCommand<RepositoryDetailsView> {
        public SetNoInternetConnectionErrorCommand() {
            super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.setNoInternetConnectionError();
        }
    }

    /**
     * Delivery is immediate to attached views and queued for views that attach later, like every
     * method here.
     */
    @Override
    public void setNoInternetConnectionError() {
        SetNoInternetConnectionErrorCommand setNoInternetConnectionErrorCommand = new SetNoInternetConnectionErrorCommand();
        this.viewCommands.beforeApply(setNoInternetConnectionErrorCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView noInternetConnectionError : this.views) {
                noInternetConnectionError.setNoInternetConnectionError();
            }
            this.viewCommands.afterApply(setNoInternetConnectionErrorCommand);
        }
    }

    /**
     * Keeps the Repository reference it was given, so a replay shows that same object.
     */
    public class ShowDataCommand extends ViewCommand<RepositoryDetailsView> {
        public final Repository repository;

        public ShowDataCommand(Repository repository2) {
            super("showData", AddToEndSingleStrategy.class);
            this.repository = repository2;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.showData(this.repository);
        }
    }

    @Override
    public void showData(Repository repository) {
        ShowDataCommand showDataCommand = new ShowDataCommand(repository);
        this.viewCommands.beforeApply(showDataCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView showData : this.views) {
                showData.showData(repository);
            }
            this.viewCommands.afterApply(showDataCommand);
        }
    }

    /**
     * Holds the refreshing flag; only the latest value is replayed. For example, true followed by
     * false replays false.
     */
    public class ShowRefreshingProgressCommand extends ViewCommand<RepositoryDetailsView> {
        public final boolean refreshing;

        public ShowRefreshingProgressCommand(boolean z) {
            super("showRefreshingProgress", AddToEndSingleStrategy.class);
            this.refreshing = z;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.showRefreshingProgress(this.refreshing);
        }
    }

    @Override
    public void showRefreshingProgress(boolean z) {
        ShowRefreshingProgressCommand showRefreshingProgressCommand = new ShowRefreshingProgressCommand(z);
        this.viewCommands.beforeApply(showRefreshingProgressCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView showRefreshingProgress : this.views) {
                showRefreshingProgress.showRefreshingProgress(z);
            }
            this.viewCommands.afterApply(showRefreshingProgressCommand);
        }
    }

    /**
     * Holds the description flag sent by the click listener's toggle. For example, taps sending
     * true and then false leave only false queued.
     */
    public class ToggleDescriptionCommand extends ViewCommand<RepositoryDetailsView> {
        public final boolean expanded;

        public ToggleDescriptionCommand(boolean z) {
            super("toggleDescription", AddToEndSingleStrategy.class);
            this.expanded = z;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.toggleDescription(this.expanded);
        }
    }

    @Override
    public void toggleDescription(boolean z) {
        ToggleDescriptionCommand toggleDescriptionCommand = new ToggleDescriptionCommand(z);
        this.viewCommands.beforeApply(toggleDescriptionCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView toggleDescription : this.views) {
                toggleDescription.toggleDescription(z);
            }
            this.viewCommands.afterApply(toggleDescriptionCommand);
        }
    }

    /**
     * Holds the empty-progress visibility; only the newest value is kept.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<RepositoryDetailsView> {
        public final boolean visible;

        public ShowEmptyProgressCommand(boolean z) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.showEmptyProgress(this.visible);
        }
    }

    @Override
    public void showEmptyProgress(boolean z) {
        ShowEmptyProgressCommand showEmptyProgressCommand = new ShowEmptyProgressCommand(z);
        this.viewCommands.beforeApply(showEmptyProgressCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView showEmptyProgress : this.views) {
                showEmptyProgress.showEmptyProgress(z);
            }
            this.viewCommands.afterApply(showEmptyProgressCommand);
        }
    }

    /**
     * Holds the error-view visibility; only the newest value is kept.
     */
    public class ShowErrorViewCommand extends ViewCommand<RepositoryDetailsView> {
        public final boolean visible;

        public ShowErrorViewCommand(boolean z) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.showErrorView(this.visible);
        }
    }

    @Override
    public void showErrorView(boolean z) {
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(z);
        this.viewCommands.beforeApply(showErrorViewCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView showErrorView : this.views) {
                showErrorView.showErrorView(z);
            }
            this.viewCommands.afterApply(showErrorViewCommand);
        }
    }

    /**
     * Uses SkipStrategy, so this command is never stored: if no view is attached, the error is not
     * delivered at all.
     */
    public class ShowErrorCommand extends ViewCommand<RepositoryDetailsView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable th) {
            super("showError", SkipStrategy.class);
            this.error = th;
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.showError(this.error);
        }
    }

    /**
     * Unlike the other methods, this one delivers nothing to a view that attaches after the call.
     */
    @Override
    public void showError(Throwable th) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(th);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView showError : this.views) {
                showError.showError(th);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * This is a separate class from ShowReadmeCommand, so each keeps its own latest entry. With
     * showReadme then hideReadme, both replay in that order. A later showReadme drops the old one
     * and goes to the end, so the readme ends up shown.
     */
    public class HideReadmeCommand extends ViewCommand<RepositoryDetailsView> {
        public HideReadmeCommand() {
            super("hideReadme", AddToEndSingleStrategy.class);
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.hideReadme();
        }
    }

    @Override
    public void hideReadme() {
        HideReadmeCommand hideReadmeCommand = new HideReadmeCommand();
        this.viewCommands.beforeApply(hideReadmeCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView hideReadme : this.views) {
                hideReadme.hideReadme();
            }
            this.viewCommands.afterApply(hideReadmeCommand);
        }
    }

    /**
     * Carries no arguments; it is queued under AddToEndSingleStrategy like the other error
     * setters.
     */
    public class SetNoAccessErrorCommand extends ViewCommand<RepositoryDetailsView> {
        public SetNoAccessErrorCommand() {
            super("setNoAccessError", AddToEndSingleStrategy.class);
        }

        public void apply(RepositoryDetailsView repositoryDetailsView) {
            repositoryDetailsView.setNoAccessError();
        }
    }

    @Override
    public void setNoAccessError() {
        SetNoAccessErrorCommand setNoAccessErrorCommand = new SetNoAccessErrorCommand();
        this.viewCommands.beforeApply(setNoAccessErrorCommand);
        if (!hasNotView()) {
            for (RepositoryDetailsView noAccessError : this.views) {
                noAccessError.setNoAccessError();
            }
            this.viewCommands.afterApply(setNoAccessErrorCommand);
        }
    }
}
