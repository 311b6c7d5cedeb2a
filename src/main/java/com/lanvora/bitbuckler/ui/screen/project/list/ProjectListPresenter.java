/*
 * Loads a workspace's projects page by page and mirrors the loader's state onto the project list
 * view. A PagedLoader is built with a request function and a state listener. The request function
 * subscribes to the repository's project call, and the two handler classes pass each outcome back
 * through the pager field, which points at that same loader. The loader then reports empty,
 * loading, data and error changes to the listener, which forwards each one to the view state. The
 * first attached view logs a screen view and starts a refresh, and destruction is forwarded to the
 * loader's state.
 */
package com.lanvora.bitbuckler.ui.screen.project.list;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppUtils;

import fragmentargs.ProjectListView;

import n5.n_2;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.ReviewRepository;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import jd.m_2;

import moxy.InjectViewState;

import sd.l_2;

@InjectViewState
public final class ProjectListPresenter extends BasePresenter<ProjectListView> {

    public final ReviewRepository projectRepository;
    public final Workspace workspace;
    public final FirebaseAnalytics analytics;
    public final PagedLoader<Project> projectPager;

    /**
     * Typed as the loader's callback side so the error and page handlers can report results; the
     * constructor sets it to projectPager.
     */
    public LoadCallback<PagedResponse<Project>> pager;

    public ProjectListPresenter(
            n_2 router,
            Workspace workspace,
            FirebaseAnalytics analytics,
            ReviewRepository projectRepository
    ) {
        super(router, null, 2);
        this.workspace = workspace;
        this.analytics = analytics;
        this.projectRepository = projectRepository;

        projectPager = new PagedLoader<>(
                // Requests a page of the workspace's projects.
                new l_2() {
                    @Override
                    public Object invoke(Object page) {
                        // The loader hands over the page key as an Object; it is cast and used as
                        // the next page's URL, together with the workspace slug.
                        String nextUrl = (String) page;
                        subscribe(
                                projectRepository.api
                                        .getProjects(workspace.getSlug(), nextUrl),
                                new ProjectListErrorHandler(ProjectListPresenter.this),
                                new ProjectPageHandler(ProjectListPresenter.this)
                        );
                        return m_2.a;
                    }
                },
                new PagedLoader.StateListener() {
                    @Override
                    public void setEmpty(boolean show) {
                        getViewState().showEmptyView(show);
                    }

                    @Override
                    public void setLoading(boolean loading) {
                        getViewState().showEmptyProgress(loading);
                    }

                    @Override
                    public void setEndOfPaging(boolean show) {
                        getViewState().showPageProgress(show);
                    }

                    @Override
                    public void setRefreshing(boolean loading) {
                        getViewState().showRefreshProgress(loading);
                    }

                    @Override
                    public void setData(boolean append, List data) {
                        getViewState().showProjects(append, data);
                    }

                    @Override
                    public void setRefreshError(boolean show, Throwable error) {
                        // Timeouts and unresolved hosts count as no connection. Any other non-null
                        // error flags an unknown error and is logged as non-fatal, while a null
                        // error sets neither flag. For example, an UnknownHostException with show
                        // true sets the connection error and the error view but is not logged.
                        if (
                                (error instanceof SocketTimeoutException) ||
                                        (error instanceof UnknownHostException)
                        ) {
                            getViewState().setNoInternetConnectionError(show);
                        } else if (error != null) {
                            getViewState().setUnknownError(show);
                            NonFatalError.INSTANCE.log(error, "ProjectList");
                        }
                        getViewState().showErrorView(show);
                    }

                    @Override
                    public void setAppendError(
                            boolean hasError,
                            Throwable error
                    ) {
                        // The error message is shown only when there is an error, but the page
                        // error indicator is always updated from hasError.
                        if (error != null) {
                            getViewState().showErrorMessage(error);
                        }
                        getViewState().showPageProgressError(hasError);
                    }

                    @Override
                    public void showError(Throwable error) {
                        getViewState().showErrorMessage(error);
                    }
                }
        );
        pager = projectPager;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "ProjectList");
        // Starts the first page load for the newly attached view.
        refresh();
    }

    @Override
    public void onDestroy() {
        projectPager.state.onDestroy();
    }

    public void refresh() {
        projectPager.state.refresh();
    }
}
