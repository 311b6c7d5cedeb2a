/*
 * Lists a repository's pull requests page by page, limited to the pull request state last saved in
 * preferences, and opens a pull request's details on click. For each page, a PagedLoader calls the
 * request lambda, which queries the Bitbucket API and routes errors to PullRequestListErrorHandler
 * and pages to PullRequestPageConsumer. Both handlers return results through pullRequestsPager,
 * which is the same loader. The StateListener forwards the loader's progress, data, empty and
 * error states to the view state. Every refresh action goes through reloadPullRequests, and
 * loading more goes through loadNextPullRequestsPage.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests;

import android.content.SharedPreferences;

import app.bitbucket.api.BitbucketService;
import app.flow.PullRequestArgsFragmentFactory;
import pullrequests.PullRequestsView;
import app.storage.AppRunStore;
import app.storage.PullRequestStateTypeToken;
import app.util.AppUtils;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import jd.m_2;

import moxy.InjectViewState;

import n5.n_2;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.SettingsRepository;
import repository.SettingsStore;

@InjectViewState
public final class PullRequestListPresenter extends BasePresenter<PullRequestsView> {
    public final Slugs slugs;
    public final FirebaseAnalytics analytics;
    /**
     * Only its api field is used, to request pull request pages.
     */
    public final SettingsRepository prRepository;
    public final SettingsStore settingsRepository;
    public final PagedLoader<PullRequest> pullRequestsLoader;

    /**
     * Set to the loader itself once the loader is built; the page consumer and the error handler
     * read it to deliver results.
     */
    public LoadCallback<PagedResponse<PullRequest>> pullRequestsPager;

    public PullRequestListPresenter(final n_2 router,
                                    final Slugs slugs,
                                    final FirebaseAnalytics analytics,
                                    final SettingsRepository prRepository,
                                    final SettingsStore settingsRepository) {
        super(router, null, 2);
        this.slugs = slugs;
        this.analytics = analytics;
        this.prRepository = prRepository;
        this.settingsRepository = settingsRepository;

        this.pullRequestsLoader = new PagedLoader<>(url -> {
            final String nextPage = (String) url;
            final SettingsRepository pullRequestRepo = this.prRepository;
            final String workspace = this.slugs.getWorkspace();
            final String repository = this.slugs.getRepository();
            // The state is read again from preferences on every page request, so a newly saved
            // state applies from the next request.
            final PullRequestState state = this.loadSavedState();
            final BitbucketService api = pullRequestRepo.api;
            // The state becomes a quoted query term: a state whose text is OPEN gives
            // state="OPEN".
            subscribe(api.getPullRequests(workspace, repository, nextPage, "state=\"" + state + "\""),
                    new PullRequestListErrorHandler(this),
                    new PullRequestPageConsumer(this));
            // Results come back later through the two handlers, so the request itself returns
            // nothing from the page.
            return m_2.a;
        }, new PagedLoader.StateListener<PullRequest>() {
            @Override
            public void setAppendError(boolean needShowError, Throwable error) {
                // For a failed next page, a message is shown only if an error is given; the page
                // row's error state follows needShowError regardless.
                if (error != null) {
                    getViewState().showErrorMessage(error);
                }
                getViewState().showPageProgressError(needShowError);
            }

            @Override
            public void setRefreshing(boolean needShow) {
                getViewState().showRefreshProgress(needShow);
            }

            @Override
            public void setData(boolean _loading, List<? extends PullRequest> data) {
                getViewState().showPullRequests(_loading, data);
            }

            @Override
            public void setRefreshError(boolean needShowError, Throwable error) {
                // Timeouts and unknown hosts show the no-connection error. Other non-null errors
                // show the unknown error and are logged as non-fatal under PullRequestList. A null
                // error sets neither flag, while the error view always follows needShowError.
                if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().setNoInternetConnectionError(needShowError);
                } else if (error != null) {
                    getViewState().setUnknownError(needShowError);
                    NonFatalError.INSTANCE.log(error, "PullRequestList");
                }
                getViewState().showErrorView(needShowError);
            }

            @Override
            public void showError(Throwable error) {
                getViewState().showErrorMessage(error);
            }

            @Override
            public void setEndOfPaging(boolean _loading) {
                getViewState().showPageProgress(_loading);
            }

            @Override
            public void setEmpty(boolean show) {
                getViewState().showEmptyView(show);
            }

            @Override
            public void setLoading(boolean needShow) {
                getViewState().showEmptyProgress(needShow);
            }
        });
        pullRequestsPager = pullRequestsLoader;
    }

    // Reads the last chosen state from the preferences, OPEN if none is stored
    public final PullRequestState loadSavedState() {
        final AppRunStore store = settingsRepository.prefs;
        final SharedPreferences preferences = store.preferences;
        final PullRequestState defaultState = PullRequestState.OPEN;
        // With no key stored, getString returns the default's text, which is then parsed like any
        // stored value.
        final String saved = preferences.getString("last_pull_request_state", defaultState.toString());
        final PullRequestState savedState;
        if (saved == null) {
            savedState = null;
        } else {
            // gson parses the text with the type from PullRequestStateTypeToken; if the parse
            // gives null, OPEN is returned.
            savedState = (PullRequestState) store.gson.fromJson(saved, new PullRequestStateTypeToken().b);
        }
        return (savedState != null) ? savedState : defaultState;
    }

    public final void reloadPullRequests() {
        this.pullRequestsLoader.state.refresh();
    }

    // Pull to refresh, the toolbar's refresh and the refresh buttons of the empty and error views
    public final void refresh() {
        reloadPullRequests();
    }

    /**
     * Has the same effect as refresh: both reload the list through the loader state's refresh.
     */
    public final void refreshListButtonListener() {
        reloadPullRequests();
    }

    // The list reached its end, or the failed-page row's retry was tapped
    public final void loadNextPullRequestsPage() {
        this.pullRequestsLoader.state.loadNextPage();
    }

    // Opens the pull request's details in this tab
    public final void onPullRequestClick(PullRequest pullRequest) {
        // The args pair this screen's workspace and repository slugs with the clicked pull
        // request's id.
        PullRequestArgs args = new PullRequestArgs(slugs.getWorkspace(), slugs.getRepository(), pullRequest.getId());
        n_2.f(router, new o5.e_2(null, new PullRequestArgsFragmentFactory(args, 1), 1), false, 2, null);
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls this only on the first attach, so the screen view is logged and the list is
        // loaded once per presenter.
        AppUtils.logScreenView(analytics, "PullRequestList");
        reloadPullRequests();
    }

    @Override
    public void onDestroy() {
        this.pullRequestsLoader.state.release();
    }
}
