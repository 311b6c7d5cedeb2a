/*
 * Loads a single issue and drives its details screen. A DataLoader pairs a request built from
 * issueArgs with an adapter that forwards loading, refresh, error and data changes to the view
 * state. onFirstViewAttach logs the screen view and starts the first refresh, and onDestroy
 * releases the loader state after the base cleanup.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.issues.details;

import app.pullrequest.items.IssueItem;
import issuedetails.IssueDetailsView;
import app.loader.DataLoader;
import app.loader.EmptyCheckable;
import mapper.IssueMappers;
import app.util.AppUtils;

import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.args.IssueArgs;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import moxy.InjectViewState;

import n5.n_2;

import repository.IssueRepository;

@InjectViewState
public final class IssueDetailsPresenter extends BasePresenter<IssueDetailsView> {
    public final IssueArgs issueArgs;
    public final FirebaseAnalytics analytics;
    public final IssueRepository issuesRepository;

    public final DataLoader<IssueItem> issueLoader ;

    public IssueDetailsPresenter(final n_2 router,
                                 final IssueArgs issueArgs,
                                 final FirebaseAnalytics analytics,
                                 final IssueRepository issuesRepository) {
        super(router, null, 2);
        this.issueArgs = issueArgs;
        this.analytics = analytics;
        this.issuesRepository = issuesRepository;

        // The loader runs this request lambda, not the constructor. On each run it reads the
        // workspace slug, repository slug and id from issueArgs, and it maps the API response to
        // an IssueItem with IssueMappers.TO_ISSUE_ITEM.
        this.issueLoader = new DataLoader<IssueItem>(() -> {
            final IssueArgs args = this.issueArgs;
            final IssueRepository repository = this.issuesRepository;
            return repository.api.getIssue(args.getWorkspaceSlug(),
                    args.getRepositorySlug(),
                    args.getId()).map(IssueMappers.TO_ISSUE_ITEM);
        }, new DataLoader.DataLoaderView() {
            @Override
            public void setLoading(boolean show) {
                getViewState().setLoading(show);
            }

            @Override
            public void setRefreshing(boolean refreshing) {
                getViewState().setRefreshing(refreshing);
            }

            @Override
            public void setEmpty(boolean needShowEmpty) {
            }

            @Override
            public void setError(boolean needShowError, Throwable error) {
                // Timeouts and unknown hosts count as a missing connection. Any other non-null
                // error is shown as unknown and logged as non-fatal under IssueDetails, and a null
                // error sets neither flag.
                if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().setNoInternetConnectionError(needShowError);
                } else if (error != null) {
                    getViewState().setUnknownError(needShowError);
                    NonFatalError.INSTANCE.log(error, "IssueDetails");
                }
                // The error view follows needShowError for every error, including null, so hiding
                // it works even when no error is passed.
                getViewState().showErrorView(needShowError);
            }

            @Override
            public void showError(Throwable error) {
                getViewState().showError(error);
            }

            @Override
            public void showData(EmptyCheckable data) {
                // The cast holds because the loader's data comes from the mapped request above,
                // which yields an IssueItem.
                getViewState().showIssue(((IssueItem) data));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        issueLoader.state.release();
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "IssueDetails");
        issueLoader.state.refresh();
    }
}
