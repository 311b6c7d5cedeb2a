/*
 * Runs the Workspaces tab. A PagedLoader fetches workspace pages from the workspace repository's
 * API and forwards its loading, data, empty, paging and error states to the view through a
 * StateListener, with paginator pointing at the same loader. Recent repositories are handled apart
 * from it: onEvent reloads them from the recent-repository store, a click saves a copy stamped
 * with the current time and opens the repository, and removal deletes the entry and reads the list
 * again, with failures going to ErrorCallback. The first workspace page loads on first attach, and
 * onDestroy releases the loader before the base teardown.
 */
package com.lanvora.bitbuckler.ui.screen.workspace;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.bitbucket.adapter.MultiMapper;
import app.events.TaskDispatcher;
import app.flow.SlugsFragmentFactory;
import app.flow.WorkspaceFragmentFactory;
import app.screens.CreatorScreen;
import app.workspace.list.ErrorCallback;
import app.workspace.list.RecentRepositoriesLambda;
import app.workspace.list.WorkspaceListView;
import app.workspace.list.WorkspacesLambda;

import io.reactivex.rxjava3.core.Single;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.InjectViewState;

import n5.n_2;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.RecentRepositoryStore;
import repository.SettingsRepository;
import repository.WorkspaceRepository;

/**
 * Presenter of the Workspaces tab: the user's workspaces, paged, and above them the recently opened
 * repositories (newest first), which reload each time the tab is shown again.
 */
@InjectViewState
public final class WorkspaceListPresenter extends BasePresenter<WorkspaceListView> {

    public final FirebaseAnalytics analytics;
    public final WorkspaceRepository workspaceRepository;
    public final SettingsRepository settingsRepository;
    public final RecentRepositoryStore recentRepositoryStore;
    /**
     * Shared by refresh, loadNextWorkspacesPage and onDestroy through its state object.
     */
    public final PagedLoader<Workspace> workspacePager;

    /**
     * The handlers reach the loader through this field.
     */
    public LoadCallback<PagedResponse<Workspace>> paginator;

    public WorkspaceListPresenter(
            n_2 router,
            FirebaseAnalytics analytics,
            WorkspaceRepository workspaceRepository,
            SettingsRepository settingsRepository,
            RecentRepositoryStore recentRepositoryStore
    ) {
        super(router, null, 2);
        this.analytics = analytics;
        this.workspaceRepository = workspaceRepository;
        this.settingsRepository = settingsRepository;
        this.recentRepositoryStore = recentRepositoryStore;
        workspacePager = new PagedLoader<>(
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String page) {
                        // The page key goes straight to getWorkspaces; WorkspaceListPresenter.this
                        // is needed because inside the anonymous Function1, this is the function
                        // itself.
                        subscribe(workspaceRepository.api.getWorkspaces(page),
                                new WorkspaceListErrorHandler(WorkspaceListPresenter.this),
                                new WorkspaceListResponseHandler(WorkspaceListPresenter.this));
                        return Unit.INSTANCE;
                    }
                },
                new PagedLoader.StateListener<Workspace>() {
                    @Override
                    public void setLoading(boolean loading) {
                        getViewState().showEmptyProgress(loading);
                    }

                    @Override
                    public void setRefreshing(boolean refreshing) {
                        getViewState().showRefreshProgress(refreshing);
                    }

                    @Override
                    public void setEndOfPaging(boolean appending) {
                        getViewState().showPageProgress(appending);
                    }

                    @Override
                    public void showError(Throwable error) {
                        getViewState().showErrorMessage(error);
                    }

                    @Override
                    public void setData(boolean show, List<? extends Workspace> data) {
                        // Casts the wildcard list to List<Workspace> without copying it.
                        getViewState().showWorkspaces(show, (List<Workspace>) data);
                    }

                    @Override
                    public void setAppendError(boolean show, Throwable error) {
                        // With a null error only the page-progress error flag changes and no
                        // message is shown.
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
                    public void setRefreshError(boolean show, Throwable error) {
                        // Timeouts and unknown hosts count as no connection; other errors are
                        // logged.
                        if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                            getViewState().setNoInternetConnectionError(show);
                        } else if (error != null) {
                            getViewState().setUnknownError(show);
                            NonFatalError.INSTANCE.log(error, "WorkspaceList");
                        }
                        // Runs whatever the error, so a null error still sets the error view's
                        // visibility while touching neither error kind.
                        getViewState().showErrorView(show);
                    }
                });
        // Set only after the loader is built; the request function runs only when the loader's
        // state is refreshed or paged, which happens after construction.
        paginator = workspacePager;
    }

    /**
     * Logs a failed recent-repository operation and, when showMessage, tells the user.
     */
    public static void handleError(WorkspaceListPresenter presenter, boolean showMessage, Throwable error) {
        // The error is logged in every case; showMessage only decides whether the view also shows
        // it.
        NonFatalError.INSTANCE.log(error, "WorkspaceList");
        if (showMessage) {
            presenter.getViewState().showErrorMessage(error);
        }
    }

    @Override
    public void onFirstViewAttach() {
        // Only the workspace pages load here; the recent repositories come through onEvent.
        refresh();
    }

    @Override
    public void onDestroy() {
        workspacePager.state.release();
        super.onDestroy();
    }

    public void refresh() {
        workspacePager.state.refresh();
    }

    /**
     * The refresh buttons of the empty and error views.
     */
    public void onViewClicked() {
        refresh();
    }

    public void loadNextWorkspacesPage() {
        workspacePager.state.loadNextPage();
    }

    /**
     * Reloads the recent repositories: each time the screen is shown, and when the tab is shown
     * again ("WORKSPACE REOPENED").
     */
    public void onEvent() {
        // The store is wrapped in Single.just, so flatMap applies MultiMapper.KIND_FIVE to it only
        // once the subscription starts.
        subscribe(Single.just(recentRepositoryStore).flatMap(MultiMapper.KIND_FIVE), new ErrorCallback(this), new RecentRepositoriesLambda(this));
    }

    public void onWorkspaceClick(Workspace workspace) {
        router.navigateTo(new CreatorScreen(null, new WorkspaceFragmentFactory(workspace, 0), 1));
    }

    /**
     * Opens the repository and moves it to the front of the recent list.
     */
    public void onRecentRepositoryClick(RecentRepository repository) {
        // Rebuilds the entry from the clicked one's uuid, name, privacy, slugs and links, with
        // LocalDateTime.now() as its time, which is what puts it at the front of the newest-first
        // list.
        RecentRepository entered = new RecentRepository(repository.getUuid(), repository.getName(), repository.isPrivate(),
                repository.getSlug(), repository.getWorkspaceSlug(), LocalDateTime.now(), repository.getLinks());
        // The navigation below doesn't depend on this save's result; a failed save goes to
        // ErrorCallback while the repository still opens.
        subscribe(Single.just(entered).flatMap(new TaskDispatcher(this)), new ErrorCallback(this), new RecentRepositoriesLambda(this));
        // The slugs come from the clicked entry; the rebuilt one holds the same workspace and
        // repository slugs.
        Slugs slugs = new Slugs(repository.getWorkspaceSlug(), repository.getSlug());
        router.navigateTo(new CreatorScreen(null, new SlugsFragmentFactory(slugs, 0), 1));
    }

    public void onRemoveRecentRepositoryClick(RecentRepository repository) {
        // Delete and re-read run inside one callable, in that order, so the list passed on is read
        // after the entry is gone.
        subscribe(Single.fromCallable(() -> {
            recentRepositoryStore.recentRepositoryDao.delete(repository);
            return recentRepositoryStore.recentRepositoryDao.getAll();
        }), new ErrorCallback(this), new WorkspacesLambda(this));
    }
}
