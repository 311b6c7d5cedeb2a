/*
 * Turns every PullRequestsView call into a ViewCommand named after its method and passes it
 * through run, which records it in viewCommands and then applies it to each attached view. Every
 * command except showErrorMessage uses AddToEndSingleStrategy, so the queue holds at most the
 * latest call of each method. A view that attaches later therefore sees only the current list,
 * progress, error and empty states. showErrorMessage uses SkipStrategy, so only the views attached
 * at that moment receive it.
 */
package pullrequests;

import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state of PullRequestsView: each call becomes a command that is handed to the attached
 * views and kept, by its strategy, for views that attach later.
 */
public class PullRequestsViewState extends MvpViewState<PullRequestsView> implements PullRequestsView {

    /**
     * Every method goes through run: beforeApply lets the command's strategy update the stored
     * queue, the attached views then get the command, and afterApply lets the strategy adjust the
     * queue once it has been applied.
     */
    private void run(ViewCommand<PullRequestsView> command) {
        // Stored before the no-view check, so a call made while no view is attached is replayed.
        viewCommands.beforeApply(command);
        // With no view attached the method stops here, so afterApply is skipped and only the
        // queued state is left for the next view.
        if (hasNotView()) {
            return;
        }
        // The same command instance is applied to each attached view in turn.
        for (PullRequestsView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPullRequests(boolean show, List<? extends PullRequest> pullRequests) {
        // Each method's anonymous class is its own command type, so a second showPullRequests
        // replaces the first in the queue. After showPullRequests(true, a) and then
        // showPullRequests(false, b), a new view gets only false with b.
        run(new ViewCommand<PullRequestsView>("showPullRequests", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                // The list reference is captured as given, so a replay shows that list object as
                // it is at replay time.
                view.showPullRequests(show, pullRequests);
            }
        });
    }

    @Override
    public void showEmptyProgress(boolean show) {
        run(new ViewCommand<PullRequestsView>("showEmptyProgress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showEmptyProgress(show);
            }
        });
    }

    @Override
    public void showRefreshProgress(boolean show) {
        run(new ViewCommand<PullRequestsView>("showRefreshProgress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showRefreshProgress(show);
            }
        });
    }

    @Override
    public void showErrorMessage(Throwable error) {
        // SkipStrategy stores nothing, so an error reported while no view is attached is never
        // delivered later.
        run(new ViewCommand<PullRequestsView>("showErrorMessage", SkipStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showErrorMessage(error);
            }
        });
    }

    @Override
    public void showErrorView(boolean show) {
        run(new ViewCommand<PullRequestsView>("showErrorView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showErrorView(show);
            }
        });
    }

    @Override
    public void setNoInternetConnectionError(boolean show) {
        run(new ViewCommand<PullRequestsView>("setNoInternetConnectionError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.setNoInternetConnectionError(show);
            }
        });
    }

    @Override
    public void showEmptyView(boolean show) {
        run(new ViewCommand<PullRequestsView>("showEmptyView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showEmptyView(show);
            }
        });
    }

    @Override
    public void setUnknownError(boolean show) {
        run(new ViewCommand<PullRequestsView>("setUnknownError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.setUnknownError(show);
            }
        });
    }

    @Override
    public void showPageProgress(boolean show) {
        run(new ViewCommand<PullRequestsView>("showPageProgress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showPageProgress(show);
            }
        });
    }

    @Override
    public void showPageProgressError(boolean show) {
        run(new ViewCommand<PullRequestsView>("showPageProgressError", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PullRequestsView view) {
                view.showPageProgressError(show);
            }
        });
    }
}
