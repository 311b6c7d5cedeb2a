/*
 * Shows the commits of one branch or tag of a repository and lets the user pick another ref. A
 * PagedLoader asks the recent-repository store's API for commit pages of args.currentBranch and
 * pushes its states to the view through a StateListener; pageSink points at the same loader. For
 * the picker, selectRef gathers every page of branches or tags from the fetcher it is given,
 * through loadPage, into one list, with a full-screen progress shown while it runs. The first page
 * loads on first attach, and onDestroy releases the loader before the base teardown.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.commits;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.args.CommitsArgs;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.bitbucket.adapter.DispatchingLambda;
import app.commits.CommitListView;
import app.ui.tabs.ErrorHandler;
import app.util.AppUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import moxy.InjectViewState;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.BranchRepository;
import repository.RecentRepositoryStore;

/**
 * The commits of the branch or tag named in args.currentBranch, page by page, and the picker that
 * switches to another branch or tag.
 */
@InjectViewState
public final class CommitListPresenter extends BasePresenter<CommitListView> {

    public final CommitsArgs args;

    public final FirebaseAnalytics analytics;

    public final RecentRepositoryStore repoRepository;

    /** The branch repository; the toolbar hands it to BranchesFetcher and TagsFetcher under this name. */
    public final BranchRepository slugs;

    public final PagedLoader<Commit> commitsLoader;

    /** Where the page request's handlers deliver: the loader itself. */
    public LoadCallback<PagedResponse<Commit>> pageSink;

    public CommitListPresenter(n5.n_2 router, CommitsArgs args, FirebaseAnalytics analytics, RecentRepositoryStore repoRepository, BranchRepository branchRepository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.repoRepository = repoRepository;
        this.slugs = branchRepository;
        // Slugs and branch are read from args on every page request, and the loader's page key
        // goes through as the API's page argument.
        this.commitsLoader = new PagedLoader<>(page -> {
            Slugs repo = this.args.getSlugs();
            subscribe(this.repoRepository.api.getCommits(repo.getWorkspace(), repo.getRepository(), this.args.getCurrentBranch(), page),
                    new CommitListErrorHandler(this), new CommitListPageHandler(this));
            return Unit.INSTANCE;
        }, new PagedLoader.StateListener<Commit>() {
            @Override
            public void setLoading(boolean isLoading) {
                getViewState().showListLoading(isLoading);
            }

            @Override
            public void setRefreshing(boolean isRefreshing) {
                getViewState().setRefreshing(isRefreshing);
            }

            @Override
            public void showError(Throwable error) {
                getViewState().showError(error);
            }

            @Override
            public void setData(boolean isOnlyLocal, List<? extends Commit> commits) {
                // A cast never copies, so the view receives the loader's own list object.
                getViewState().showCommits(isOnlyLocal, (List<Commit>) commits);
            }

            @Override
            public void setAppendError(boolean isAppendError, Throwable error) {
                if (error != null) {
                    getViewState().showError(error);
                }
                getViewState().setListVisible(isAppendError);
            }

            @Override
            public void setEmpty(boolean isEmpty) {
                getViewState().showEmptyView(isEmpty);
            }

            @Override
            public void setEndOfPaging(boolean isAppending) {
                getViewState().setListEnabled(isAppending);
            }

            @Override
            public void setRefreshError(boolean isRefreshError, Throwable error) {
                // Timeouts and unknown hosts show the no-internet state; any other non-null error
                // shows the generic error state and is logged as non-fatal, while a null error
                // only sets the error view's visibility.
                if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().showNoInternet(isRefreshError);
                } else if (error != null) {
                    getViewState().showErrorState(isRefreshError);
                    NonFatalError.INSTANCE.log(error, "CommitList");
                }
                getViewState().showErrorView(isRefreshError);
            }
        });
        // Assigned once the loader exists; the loader only issues requests when its state is
        // refreshed or paged, which the constructor never does.
        this.pageSink = this.commitsLoader;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(this.analytics, "CommitList");
        // The ref's name is shown before the first page is requested, so it is on screen while the
        // list loads.
        getViewState().showBranchName(this.args.getCurrentBranch());
        loadCommits();
    }

    @Override
    public void onDestroy() {
        this.commitsLoader.state.release();
        super.onDestroy();
    }

    /** Loads the first page of the current branch's commits. */
    public final void loadCommits() {
        // Does exactly what refresh does; both go through the loader's state.
        this.commitsLoader.state.refresh();
    }

    public final void refresh() {
        this.commitsLoader.state.refresh();
    }

    /**
     * Loads every branch (or every tag) with the given fetcher and shows them in the picker.
     */
    public final void selectRef(sd.q_2 provider, boolean isTag) {
        getViewState().showFullScreenProgress(true);
        // A null page key starts at the first page; concatMapIterable flattens each page's values
        // into one stream of refs in page order and toList gathers them, so pages of 10 and 3 refs
        // become a single list of 13.
        Single<List<Branch>> refs = loadPage(provider, null).concatMapIterable(response -> (List<Branch>) response.getValues()).toList();
        // Both handlers hide the full-screen progress before showing the error or the picker, so
        // it is cleared whichever way the request ends.
        subscribe(refs, new ErrorHandler() {
            @Override
            public void onError(Throwable error) {
                getViewState().showFullScreenProgress(false);
                getViewState().showError(error);
            }
        }, branches -> {
            getViewState().showFullScreenProgress(false);
            getViewState().showBranches(branches, isTag);
            return Unit.INSTANCE;
        });
    }

    /**
     * The page of refs at the given page key, followed by every later page.
     */
    public final Observable<PagedResponse<?>> loadPage(sd.q_2 provider, String page) {
        Slugs repo = this.args.getSlugs();
        // The fetcher is called with the workspace and repository slugs and the page key; its
        // result is cast, unchecked, to a single page response.
        Single<PagedResponse<?>> request = (Single<PagedResponse<?>>) provider.h(repo.getWorkspace(), repo.getRepository(), page);
        // concatMap subscribes to each inner source only after the previous one completes, so
        // responses keep their order; DispatchingLambda supplies the inner source for each
        // response.
        return request.toObservable().concatMap((io.reactivex.rxjava3.functions.Function) new DispatchingLambda(this, provider));
    }
}
