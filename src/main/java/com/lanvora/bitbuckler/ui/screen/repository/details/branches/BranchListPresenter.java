/*
 * Drives the branch list screen for one repository by loading branches page by page and turning
 * each paging state change into calls on the BranchListView. The pager invokes BranchPageRequest
 * with a page token, which subscribes to the repository's branch request. Results come back
 * through BranchListPageHandler or BranchListErrorHandler into pageSink, which is the pager
 * itself. The pager then reports loading, data, empty, end-of-paging and error states through its
 * listener to getViewState(). The first view attach logs the screen and starts a refresh, and
 * destroy releases the pager state.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.branches;

import app.ui.branches.BranchListView;
import app.util.AppUtils;
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import jd.m_2;

import n5.n_2;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.BranchRepository;

import sd.l_2;

import td.j_2;

import x7.e_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import moxy.InjectViewState;

@InjectViewState
public final class BranchListPresenter extends BasePresenter<BranchListView> {

    /**
     * Workspace and repository identifiers sent with every branch request.
     */
    public final Slugs slugs;
    public final FirebaseAnalytics analytics;
    public final BranchRepository branchRepository;
    public final PagedLoader<Branch> pager;

    /**
     * Target for every page result or error from the handlers; the constructor points it at the
     * pager.
     */
    public LoadCallback<PagedResponse<Branch>> pageSink;

    public BranchListPresenter(n_2 router, Slugs slugs, FirebaseAnalytics analytics, BranchRepository branchRepository) {
        super(router, null, 2);
        e_2.f(router, "router");
        e_2.f(slugs, "slugs");
        e_2.f(analytics, "analytics");
        e_2.f(branchRepository, "branchRepository");
        this.slugs = slugs;
        this.analytics = analytics;
        this.branchRepository = branchRepository;

        // Requests the given page of branches and hands the result to the pager.
        final class BranchPageRequest extends j_2 implements l_2 {

            BranchPageRequest() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The pager supplies the page token, which is passed unchanged to getBranches with
                // both slugs; each request gets a fresh error and page handler pair.
                String page = (String) o;
                BranchListPresenter.this.subscribe(BranchListPresenter.this.branchRepository.getBranches(BranchListPresenter.this.slugs.getWorkspace(), BranchListPresenter.this.slugs.getRepository(), page), new BranchListErrorHandler(BranchListPresenter.this), new BranchListPageHandler(BranchListPresenter.this));
                return m_2.a;
            }
        }

        // Loading drives the empty-screen progress, while refreshing drives the pull-to-refresh
        // indicator.
        this.pager = new PagedLoader<>(new BranchPageRequest(), new PagedLoader.StateListener() {
            @Override
            public void setLoading(boolean b) {
                getViewState().showEmptyProgress(b);
            }

            @Override
            public void setRefreshing(boolean b) {
                getViewState().showRefreshProgress(b);
            }

            @Override
            public void showError(Throwable throwable) {
                e_2.f(throwable, "error");
                getViewState().showErrorMessage(throwable);
            }

            @Override
            public void setData(boolean b, List list) {
                e_2.f(list, "data");
                getViewState().showBranches(b, list);
            }

            @Override
            public void setAppendError(boolean b, Throwable throwable) {
                // With a null throwable only the page-progress error flag changes and no message
                // is shown.
                if (throwable != null) {
                    getViewState().showErrorMessage(throwable);
                }
                getViewState().showPageProgressError(b);
            }

            @Override
            public void setEmpty(boolean b) {
                getViewState().showEmptyView(b);
            }

            @Override
            public void setEndOfPaging(boolean b) {
                getViewState().showPageProgress(b);
            }

            // Connection failures show the offline state; any other error is logged as non-fatal.
            @Override
            public void setRefreshError(boolean b, Throwable throwable) {
                // Example: an UnknownHostException sets the no-connection state, while an
                // IllegalStateException sets the unknown-error state and is logged. A null
                // throwable skips both, and showErrorView(b) runs in all three cases.
                if (!((throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) ? true : false)) {
                    if (throwable != null) {
                        getViewState().setUnknownError(b);
                        NonFatalError.INSTANCE.log(throwable, "BranchList");
                    }
                } else {
                    getViewState().setNoInternetConnectionError(b);
                }
                getViewState().showErrorView(b);
            }
        });
        // Links the handlers' delivery target to the pager just created, closing the loop from
        // request to pager.
        this.pageSink = this.pager;
    }

    @Override
    public void onFirstViewAttach() {
        // onFirstViewAttach runs only for the first view, so reattaching after a configuration
        // change neither logs again nor reloads.
        AppUtils.logScreenView(this.analytics, "BranchList");
        loadBranches();
    }

    @Override
    public void onDestroy() {
        this.pager.state.release();
    }

    public final void loadBranches() {
        // Uses the same refresh call as refresh(), so the initial load also begins at the first
        // page.
        this.pager.state.refresh();
    }

    /**
     * Pull-to-refresh and the placeholders' refresh buttons reload from the first page.
     */
    public final void refresh() {
        this.pager.state.refresh();
    }
}
