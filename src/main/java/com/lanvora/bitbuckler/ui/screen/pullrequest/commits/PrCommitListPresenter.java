/*
 * Drives the commit list of one pull request. A PagedLoader requests pages of the pull request's
 * commits through the settings repository's API and reports its loading, data, empty, paging and
 * error states to a StateListener, which forwards each one to the Moxy view state. The view drives
 * further loads with refresh and loadNextCommitsPage, while onCommitClick records an analytics
 * event and routes to that commit's details. The workspace, repository and pull request id all
 * come from args, so one presenter serves exactly one pull request.
 */
package com.lanvora.bitbuckler.ui.screen.pullrequest.commits;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.args.CommitDetailsArgs;
import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.events.TaskDispatcher;
import app.util.AppUtils;
import commits.CommitsView;
import kotlin.Unit;
import moxy.InjectViewState;
import n5.n_2;
import paging.PagedLoader;
import repository.SettingsRepository;

/**
 * Presenter of a pull request's commits, loaded page by page; a commit opens its details.
 */
@InjectViewState
public final class PrCommitListPresenter extends BasePresenter<CommitsView> {
    public final PullRequestArgs args;
    public final FirebaseAnalytics analytics;
    public final SettingsRepository repository;
    /**
     * Built in the constructor and shared by refresh, loadNextCommitsPage and onDestroy, which all
     * act on its state object.
     */
    public final PagedLoader<Commit> paginator;

    public PrCommitListPresenter(final n_2 router,
                                 final PullRequestArgs args,
                                 final FirebaseAnalytics analytics,
                                 final SettingsRepository repository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.repository = repository;

        // A null page key asks for the first page; the answer comes back through
        // CommitPageCallback, a failure through CommitErrorHandler.
        this.paginator = new PagedLoader<>(page -> {
            // The loader's page key is passed unchanged as the API's page argument, with
            // workspace, repository and pull request id read from args on every call.
            subscribe(this.repository.api.getPullRequestCommits(this.args.getWorkspaceSlug(),
                            this.args.getRepositorySlug(), this.args.getId(), page),
                    new CommitErrorHandler(this),
                    new CommitPageCallback(this));
            return Unit.INSTANCE;
        }, new PagedLoader.StateListener<Commit>() {
            @Override
            public void setLoading(boolean show) {
                getViewState().showEmptyProgress(show);
            }

            @Override
            public void setRefreshing(boolean show) {
                getViewState().showRefreshProgress(show);
            }

            @Override
            public void showError(Throwable error) {
                getViewState().showErrorMessage(error);
            }

            @Override
            public void setData(boolean show, List<? extends Commit> data) {
                // Copies the loader's list into a new ArrayList, so the view gets its own list
                // object and the wildcard type becomes a plain list of commits.
                getViewState().showCommits(show, new ArrayList<>(data));
            }

            @Override
            public void setAppendError(boolean show, Throwable error) {
                // With a null error no message is shown and only the page-progress error flag
                // changes.
                if (error != null) {
                    getViewState().showErrorMessage(error);
                }
                getViewState().showPageProgressError(show);
            }

            @Override
            public void setEmpty(boolean show) {
                getViewState().showEmptyView(show);
            }

            @Override
            public void setEndOfPaging(boolean show) {
                getViewState().showPageProgress(show);
            }

            // Timeouts and unknown hosts show the no-connection error; any other error the
            // unknown one, logged as non-fatal.
            @Override
            public void setRefreshError(boolean show, Throwable error) {
                // A null error matches neither branch and only toggles the error view.
                if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().setNoInternetConnectionError(show);
                } else if (error != null) {
                    getViewState().setUnknownError(show);
                    NonFatalError.INSTANCE.log(error, "PrCommitList");
                }
                getViewState().showErrorView(show);
            }
        });
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "PrCommitList");
        getViewState().hideBottomNav();
        // Moxy calls this once per presenter, so the first page is requested only on the first
        // attach.
        refresh();
    }

    public final void refresh() {
        paginator.state.refresh();
    }

    public final void loadNextCommitsPage() {
        paginator.state.loadNextPage();
    }

    /**
     * Opens the commit's details in this tab; the pull request names no branch, so none is given.
     */
    public final void onCommitClick(Commit commit) {
        Bundle params = new Bundle();
        // The origin parameter marks that commit details were opened from a pull request.
        params.putString("origin", "pull_request");
        analytics.logEvent("commit_details_opened", params);
        // Only the hash comes from the clicked commit; workspace and repository come from the pull
        // request's args.
        CommitDetailsArgs commitDetailsArgs = new CommitDetailsArgs(args.getWorkspaceSlug(),
                args.getRepositorySlug(), commit.getHash(), null, null);
        n_2.f(router, new o5.e_2(null, new TaskDispatcher(commitDetailsArgs), 1), false, 2, null);
    }

    public final void backPressed() {
        router.exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader's state is released after the base presenter's own onDestroy has run.
        paginator.state.release();
    }
}
