/*
 * Shows one repository's details and README, picked by the workspace and repository slugs. A
 * DataLoader drives the details request through RepositoryLoadFunction and reports back through
 * LoaderCallback. The callback updates the progress, data and error views and saves each shown
 * repository as a recent one. The README comes from a second, separate repository request in
 * loadReadme. On first attach and on refresh the README load starts before the repository load, so
 * loadReadme's clearing of the loader's disposables happens before the loader request begins.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details;

import app.bitbucket.adapter.DispatchFunction;
import app.loader.DataLoader;
import app.loader.EmptyCheckable;
import app.repository.details.IgnoreResultFunction;
import app.repository.details.PresenterErrorCallback;
import app.repository.details.PresenterLoadFunction;
import app.repository.details.RepositoryDetailsView;
import app.repository.details.ShowReadmeFunction;

import kotlin.jvm.internal.Intrinsics;

import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.HttpException;

import repository.FileContentRepository;
import repository.RecentRepositoryStore;

import app.ui.tabs.ErrorHandler;
import app.util.AppUtils;

import io.reactivex.rxjava3.core.Single;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.util.Objects;

import moxy.InjectViewState;

import com.github.terrakok.cicerone.Router;

import kotlin.jvm.functions.Function0;

import lambdas.LambdaBase;

@InjectViewState
public final class RepositoryDetailsPresenter extends BasePresenter<RepositoryDetailsView> {

    public final Slugs slugs;

    public final FirebaseAnalytics analytics;

    public final RecentRepositoryStore repoRepository;

    public final FileContentRepository sourceRepository;

    /**
     * Owns the details request. It is built once in the constructor from the load function and the
     * callback below, and restarted through its state by loadRepository and refresh.
     */
    public final DataLoader<Repository> loader;
    public boolean firstLoad;

    /**
     * Builds the details request for the loader. Each call reads the slugs and asks the store's
     * API again, so a retry repeats the request.
     */
    static final class RepositoryLoadFunction extends LambdaBase implements Function0 {
        private final RepositoryDetailsPresenter presenter;

        RepositoryLoadFunction(RepositoryDetailsPresenter repositoryDetailsPresenter) {
            super(0);
            this.presenter = repositoryDetailsPresenter;
        }

        @Override // functions.Function0
        public Object invoke() {
            RecentRepositoryStore recentRepositoryStore = this.presenter.repoRepository;
            String workspace = this.presenter.slugs.getWorkspace();
            String repository = this.presenter.slugs.getRepository();
            // Throws NullPointerException on a null store before the slugs are checked.
            Objects.requireNonNull(recentRepositoryStore);
            Intrinsics.checkNotNullParameter(workspace, "workspaceSlug");
            Intrinsics.checkNotNullParameter(repository, "repositorySlug");
            return recentRepositoryStore.api.getRepository(workspace, repository).flatMap((io.reactivex.rxjava3.functions.Function) DispatchFunction.wrapRepository);
        }
    }

    /**
     * Maps each loader callback onto the presenter's view state.
     */
    public static final class LoaderCallback implements DataLoader.DataLoaderView {
        private final RepositoryDetailsPresenter presenter;

        LoaderCallback(RepositoryDetailsPresenter repositoryDetailsPresenter) {
            this.presenter = repositoryDetailsPresenter;
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void setLoading(boolean z) {
            this.presenter.getViewState().showEmptyProgress(z);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void setRefreshing(boolean z) {
            this.presenter.getViewState().showRefreshingProgress(z);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void setEmpty(boolean z) {
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showData(EmptyCheckable emptyCheckable) {
            // The loader hands data over as EmptyCheckable, and the cast assumes a Repository.
            // Because the same object is also saved as recent, each successful load or refresh
            // updates the recent list.
            this.presenter.getViewState().showData((Repository) emptyCheckable);
            this.presenter.saveRecentRepository((Repository) emptyCheckable);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void setError(boolean z, Throwable th) {
            // 403 means the user has no access to this repository
            if (th instanceof HttpException && ((HttpException) th).code() == 403) {
                this.presenter.getViewState().setNoAccessError();
            } else if (th instanceof SocketTimeoutException ? true : th instanceof UnknownHostException) {
                this.presenter.getViewState().setNoInternetConnectionError();
            } else if (th != null) {
                this.presenter.getViewState().setUnknownError();
                NonFatalError.INSTANCE.log(th, "RepositoryDetails");
            }
            // This runs for every branch, the null case included, so the flag alone decides
            // whether the error view is shown.
            this.presenter.getViewState().showErrorView(z);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showError(Throwable th) {
            this.presenter.getViewState().showError(th);
        }
    }

    public RepositoryDetailsPresenter(Router router, Slugs slugs, FirebaseAnalytics firebaseAnalytics, RecentRepositoryStore recentRepositoryStore, FileContentRepository fileContentRepository) {
        super(router, null, 2);
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(slugs, "slugs");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analytics");
        Intrinsics.checkNotNullParameter(recentRepositoryStore, "repoRepository");
        Intrinsics.checkNotNullParameter(fileContentRepository, "sourceRepository");
        this.slugs = slugs;
        this.analytics = firebaseAnalytics;
        this.repoRepository = recentRepositoryStore;
        this.sourceRepository = fileContentRepository;
        // The function and the callback both keep this presenter, so they read the slugs and the
        // view state at call time.
        this.loader = new DataLoader<>(new RepositoryLoadFunction(this), new LoaderCallback(this));
        this.firstLoad = true;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(this.analytics, "RepositoryDetails");
        loadReadme();
        loadRepository();
    }

    /**
     * Starts the repository request, or repeats it after an error.
     */
    public final void loadRepository() {
        this.loader.state.onComplete();
    }

    /**
     * Reloads the README and the repository; with the repository shown, the loader refreshes it.
     */
    public final void refresh() {
        loadReadme();
        // Same order as on first attach. The repository request is restarted through the loader's
        // state instead of being called directly.
        this.loader.state.onComplete();
    }

    /**
     * Remembers the opened repository as a recent one (the newest ten are kept).
     */
    public final void saveRecentRepository(Repository repository) {
        // The workspace comes from this screen's slugs, not from the repository, and the open time
        // is the device's current local date and time.
        RecentRepository recent = new RecentRepository(repository.getUuid(), repository.getName(), repository.isPrivate(),
                repository.getSlug(), this.slugs.getWorkspace(), LocalDateTime.now(), repository.getLinks());
        // A save failure is only logged as non-fatal, never shown; a successful result goes to
        // IgnoreResultFunction.
        subscribe(Single.just(recent).flatMap(new PresenterLoadFunction(this, 2)), new ErrorHandler() {
            @Override
            public void onError(Throwable error) {
                NonFatalError.INSTANCE.log(error, "RepositoryDetails");
            }
        }, IgnoreResultFunction.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader keeps its subscriptions in its own container, so they are disposed here as
        // well as in the base cleanup.
        this.loader.disposables.dispose();
    }

    public final void loadReadme() {
        // This clears the loader's container, even though the README subscription below goes
        // through the base presenter's subscribe.
        this.loader.disposables.clear();
        RecentRepositoryStore recentRepositoryStore = this.repoRepository;
        String workspace = this.slugs.getWorkspace();
        String repository = this.slugs.getRepository();
        Objects.requireNonNull(recentRepositoryStore);
        Intrinsics.checkNotNullParameter(workspace, "workspaceSlug");
        Intrinsics.checkNotNullParameter(repository, "repositorySlug");
        // Fetches the repository again instead of reusing the loader's result. The result then
        // passes through two PresenterLoadFunction steps, with arguments 0 and 1, before
        // ShowReadmeFunction receives it; a failure at any step goes to PresenterErrorCallback.
        subscribe(recentRepositoryStore.api.getRepository(workspace, repository).flatMap(new PresenterLoadFunction(this, 0)).flatMap(new PresenterLoadFunction(this, 1)), new PresenterErrorCallback(this), new ShowReadmeFunction(this));
    }
}
