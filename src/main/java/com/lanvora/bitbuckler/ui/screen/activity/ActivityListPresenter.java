/*
 * Drives a paged list of tracked pull requests, with a PagedLoader holding the paging state. When
 * the loader asks for a page, the presenter fetches the user with defaults and flat-maps it into a
 * page request through DispatchingLambda. PageLoadedHandler and ActivityListErrorHandler hand the
 * result or error back to the loader. The loader's state callbacks are forwarded to view commands
 * for progress, data, empty, end-of-paging and error views. Screen events call refresh or
 * loadNextPage on the loader state, and a tapped pull request opens its details screen through the
 * router.
 */
package com.lanvora.bitbuckler.ui.screen.activity;

import activity.PullRequestsView;
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function1;
import app.bitbucket.adapter.DispatchingLambda;
import moxy.InjectViewState;
import com.github.terrakok.cicerone.Router;
import paging.LoadCallback;
import paging.PagedLoader;
import repository.UserDataSource;
import repository.UserRepository;
import repository.WorkspaceSizeRepository;
import kotlin.Unit;
import app.util.AppUtils;
import app.flow.PullRequestArgsFragmentFactory;
import screens.AppScreen;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

@InjectViewState
public final class ActivityListPresenter extends BasePresenter<PullRequestsView> {
    public final FirebaseAnalytics analytics;
    public final UserRepository accountRepository;
    public final UserDataSource activityRepository;
    public final WorkspaceSizeRepository workspaceSizeRepository;

    /**
     * Declared with the loader's callback type; the page success and error handlers report back
     * only through this field.
     */
    public LoadCallback<PagedResponse<TrackedPullRequest>> pager;
    /**
     * This initializer runs before the constructor body, so the loader already exists when the
     * constructor assigns pager to it.
     */
    public final PagedLoader<TrackedPullRequest> pagedLoader = new PagedLoader<>(
            new Function1<String, Unit>() {

                @Override
                public Unit invoke(String workspaceSlug) {
                    // Each page request first gets the user and then lets DispatchingLambda turn
                    // it into the page load for this slug; success and failure both return to the
                    // loader through pager.
                    subscribe(UserRepository
                                    .getUserWithDefaults(accountRepository, false, 1)
                                    .flatMap(new DispatchingLambda(ActivityListPresenter.this, workspaceSlug)),
                            new ActivityListErrorHandler(ActivityListPresenter.this),
                            new PageLoadedHandler(ActivityListPresenter.this));
                    return Unit.INSTANCE;
                }
            },
            new PagedLoader.StateListener() {
                @Override
                public void setLoading(boolean loading) {
                    getViewState().showEmptyProgress(loading);
                }

                @Override
                public void setRefreshing(boolean refreshing) {
                    getViewState().showRefreshProgress(refreshing);
                }

                @Override
                public void showError(Throwable error) {
                    getViewState().showErrorMessage(error);
                }

                @Override
                public void setData(boolean refreshing, List data) {
                    getViewState().showActivity(refreshing, data);
                }

                @Override
                public void setAppendError(boolean refreshing, Throwable error) {
                    // The message is shown only for a non-null error, but the page row always
                    // switches to its error state so the retry row can be tapped.
                    if (error != null) {
                        getViewState().showErrorMessage(error);
                    }
                    getViewState().showPageProgressError(refreshing);
                }

                @Override
                public void setEmpty(boolean refreshing) {
                    getViewState().showEmptyView(refreshing);
                }

                @Override
                public void setEndOfPaging(boolean refreshing) {
                    getViewState().showPageProgress(refreshing);
                }

                @Override
                public void setRefreshError(boolean refreshing, Throwable error) {
                    // Timeouts and unresolved hosts count as no connection, and any other non-null
                    // error is logged as non-fatal and marked unknown. For a null error neither
                    // flag is set, yet the error view is still shown.
                    if (error instanceof SocketTimeoutException
                            || error instanceof UnknownHostException) {
                        getViewState().setNoInternetConnectionError(refreshing);
                    } else if (error != null) {
                        NonFatalError.INSTANCE.log(error, "ActivityList");
                        getViewState().setUnknownError(refreshing);
                    }

                    getViewState().showErrorView(refreshing);
                }

            });

    public ActivityListPresenter(
            Router router,
            FirebaseAnalytics analytics,
            UserRepository accountRepository,
            UserDataSource activityRepository,
            WorkspaceSizeRepository workspaceSizeRepository) {
        super(router, null, 2);
        this.analytics = analytics;
        this.accountRepository = accountRepository;
        this.activityRepository = activityRepository;
        this.workspaceSizeRepository = workspaceSizeRepository;
        // From here on, results delivered through pager by the handlers land in pagedLoader
        // itself.
        this.pager = pagedLoader;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "ActivityList");
        // The first load uses the same refresh call as pull to refresh and the retry buttons.
        loadPages();
    }

    @Override
    public void onDestroy() {
        // Releases the loader state when the presenter is destroyed, after which no new page
        // requests are started from the screen.
        pagedLoader.state.release();
    }

    public final void loadPages() {
        pagedLoader.state.refresh();
    }

    /** Pull to refresh and the refresh buttons of the empty and error views. */
    public final void refresh() {
        pagedLoader.state.refresh();
    }

    /** The end of the list was reached, or the retry row was tapped. */
    public final void loadNextPullRequestsPage() {
        pagedLoader.state.loadNextPage();
    }

    /** Opens the tapped pull request's details. */
    public final void onPullRequestClick(TrackedPullRequest pullRequest) {
        // The details screen is addressed by workspace slug, repository slug and the pull
        // request's id within that repository.
        PullRequestArgs args = new PullRequestArgs(
                pullRequest.getWorkspaceSlug(),
                pullRequest.getRepositorySlug(),
                pullRequest.getIdInRepository());
        router.navigateTo(new AppScreen(null, new PullRequestArgsFragmentFactory(args, 1), 1));
    }
}
