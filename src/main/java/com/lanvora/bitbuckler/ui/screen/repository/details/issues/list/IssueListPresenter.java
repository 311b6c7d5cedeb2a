/*
 * Shows a repository's issues page by page, filtered by the last filter saved in preferences. For
 * each page, a PagedLoader calls the request lambda, which subscribes to the matching source and
 * hands errors to IssueListErrorHandler and pages to IssueListPageConsumer. Both handlers feed the
 * result back through issuesPager, which is the same loader. The loader's StateListener then
 * forwards progress, data, empty and error changes to the view state. onFirstViewAttach logs the
 * screen view and triggers the first refresh, and onDestroy releases the loader state.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.issues.list;

import android.content.SharedPreferences;

import app.issues.IssuesView;
import app.storage.AppRunStore;
import app.storage.IssueFilterTypeToken;
import app.util.AppUtils;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;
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

import repository.IssueRepository;
import repository.MyIssuesFunction;
import repository.SettingsStore;
import repository.UserRepository;

@InjectViewState
public final class IssueListPresenter extends BasePresenter<IssuesView> {

    public final Slugs slugs;
    public final FirebaseAnalytics analytics;
    public final IssueRepository issuesRepository;
    public final SettingsStore settingsRepository;
    public final UserRepository accountRepository;
    public final PagedLoader<Issue> issuesLoader;

    /**
     * Holds the same object as issuesLoader, typed as the callback that receives page results; the
     * error handler and the page consumer call it.
     */
    public LoadCallback<PagedResponse<Issue>> issuesPager;

    public IssueListPresenter(final n_2 router, final Slugs slugs,
                              final FirebaseAnalytics analytics,
                              final IssueRepository issuesRepository,
                              final SettingsStore settingsRepository,
                              final UserRepository accountRepository) {
        super(router, null, 2);

        this.slugs = slugs;
        this.analytics = analytics;
        this.issuesRepository = issuesRepository;
        this.settingsRepository = settingsRepository;
        this.accountRepository = accountRepository;

        issuesLoader = new PagedLoader<>(nextPage -> {
            final String page = (String) nextPage;
            // The filter is read again for every page request rather than kept, so a filter saved
            // later applies from the next request on.
            final IssueFilter filter = loadSavedFilter();
            // "Mine" needs the current account first, the other filters query the repository directly
            subscribe((filter == IssueFilter.MINE)
                            ? UserRepository.getCurrentAccount(this.accountRepository, false, 1)
                                    .flatMap(new MyIssuesFunction(this, page, filter))
                            : this.issuesRepository.getIssues(
                                    this.slugs.getWorkspace(),
                                    this.slugs.getRepository(),
                                    page,
                                    filter,
                                    ""),
                    new IssueListErrorHandler(this),
                    new IssueListPageConsumer(this));
            // The page arrives asynchronously through the handlers passed to subscribe, so the
            // lambda returns at once and the results reach the loader later.
            return m_2.a;
        }, new PagedLoader.StateListener<Issue>() {
            @Override
            public void setLoading(boolean needShowIndicator) {
                getViewState().showEmptyProgress(needShowIndicator);
            }

            @Override
            public void setData(boolean _loading, List<? extends Issue> data) {
                getViewState().showIssues(_loading, (List<Issue>) data);
            }

            @Override
            public void showError(Throwable throwable) {
                getViewState().showErrorMessage(throwable);
            }

            @Override
            public void setRefreshing(boolean needShow) {
                getViewState().showRefreshProgress(needShow);
            }

            @Override
            public void setEmpty(boolean show) {
                getViewState().showEmptyView(show);
            }

            @Override
            public void setRefreshError(boolean needShowError, Throwable error) {
                // A timeout or unknown host sets the no-connection error. Any other non-null error
                // sets the unknown error and is logged as non-fatal under IssueList, and a null
                // error sets neither. The error view always follows needShowError.
                if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().setNoInternetConnectionError(needShowError);
                } else if (error != null) {
                    getViewState().setUnknownError(needShowError);
                    NonFatalError.INSTANCE.log(error, "IssueList");
                }
                getViewState().showErrorView(needShowError);
            }

            @Override
            public void setEndOfPaging(boolean _loading) {
                getViewState().showPageProgress(_loading);
            }

            @Override
            public void setAppendError(boolean needShowError, Throwable error) {
                // For a failed next page, the message is shown only when an error is given, while
                // the page row's error state follows needShowError either way.
                if (error != null) {
                    getViewState().showErrorMessage(error);
                }
                getViewState().showPageProgressError(needShowError);
            }
        });
        // Assigned after the loader exists; IssueListErrorHandler and IssueListPageConsumer read
        // this field when a request finishes.
        this.issuesPager = issuesLoader;
    }

    // Reads the last chosen filter from the preferences, ALL if none is stored
    public final IssueFilter loadSavedFilter() {
        final AppRunStore store = settingsRepository.prefs;
        final SharedPreferences preferences = store.preferences;
        final IssueFilter defaultFilter = IssueFilter.ALL;
        // A missing key yields the default's text, which then goes through the same JSON parse as
        // a stored value.
        final String saved = preferences.getString("last_issue_filter", defaultFilter.toString());
        final IssueFilter savedFilter;
        if (saved == null) {
            savedFilter = null;
        } else {
            // The store's gson parses the stored text with the type from IssueFilterTypeToken; a
            // null parse result falls back to ALL below.
            savedFilter = (IssueFilter) store.gson.fromJson(saved, new IssueFilterTypeToken().b);
        }
        return (savedFilter != null) ? savedFilter : defaultFilter;
    }

    public final void reloadIssues() {
        this.issuesLoader.state.refresh();
    }

    @Override
    public void onDestroy() {
        this.issuesLoader.state.release();
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls this only on the first view attach, so the screen view is logged and the list
        // is loaded once per presenter, not on every reattach.
        AppUtils.logScreenView(analytics, "IssueList");
        reloadIssues();
    }
}
