package com.lanvora.bitbuckler.ui.screen.repository.details;

import app.bitbucket.adapter.DispatchFunction;
import app.loader.DataLoader;
import app.loader.EmptyCheckable;
import app.repository.details.PresenterErrorCallback;
import app.repository.details.PresenterLoadFunction;
import app.repository.details.RepositoryDetailsView;
import app.repository.details.ShowReadmeFunction;

import kotlin.jvm.internal.Intrinsics;

import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.HttpException;

import repository.FileContentRepository;
import repository.RecentRepositoryStore;

import app.util.AppUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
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

    public final DataLoader<Repository> loader;
    public boolean isFirstLoad;

    /**
     * This is the request the loader runs. The slugs are read on each invoke, so every reload uses
     * the presenter's current values.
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
            // These checks run when the request is built, so a missing slug throws before any
            // request exists.
            Objects.requireNonNull(recentRepositoryStore);
            Intrinsics.checkNotNullParameter(workspace, "workspaceSlug");
            Intrinsics.checkNotNullParameter(repository, "repositorySlug");
            return recentRepositoryStore.api.getRepository(workspace, repository).map(DispatchFunction.RESPONSE_MAPPER);
        }
    }

    /**
     * Passes loader state changes on to the view state.
     */
    public static final class LoaderCallback implements DataLoader.DataLoaderView {
        private final RepositoryDetailsPresenter presenter;

        LoaderCallback(RepositoryDetailsPresenter repositoryDetailsPresenter) {
            this.presenter = repositoryDetailsPresenter;
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showEmptyProgress(boolean z) {
            this.presenter.getViewState().showEmptyProgress(z);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showRefreshProgress(boolean z) {
            this.presenter.getViewState().showRefreshingProgress(z);
        }

        /**
         * This screen never shows an empty state, so the flag is ignored.
         */
        @Override // app.loader.DataLoader.DataLoaderView
        public void showEmptyView(boolean z) {
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showData(EmptyCheckable emptyCheckable) {
            // The loader is typed to Repository. Any other EmptyCheckable here would throw
            // ClassCastException.
            this.presenter.getViewState().showData((Repository) emptyCheckable);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showErrorView(boolean z, Throwable th) {
            // 403 means the user has no access to this repository
            if (th instanceof HttpException && ((HttpException) th).code() == 403) {
                this.presenter.getViewState().setNoAccessError();
            } else if (th instanceof SocketTimeoutException ? true : th instanceof UnknownHostException) {
                this.presenter.getViewState().setNoInternetConnectionError();
            } else if (th != null) {
                this.presenter.getViewState().setUnknownError();
                NonFatalError.INSTANCE.log(th, "RepositoryDetails");
            }
            this.presenter.getViewState().showErrorView(z);
        }

        @Override // app.loader.DataLoader.DataLoaderView
        public void showErrorMessage(Throwable th) {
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
        // Both callbacks hold this presenter, so the loader can be built only after the fields it
        // reads are assigned.
        this.loader = new DataLoader<>(new RepositoryLoadFunction(this), new LoaderCallback(this));
        this.isFirstLoad = true;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(this.analytics, "RepositoryDetails");
        loadReadme();
    }

    public final void loadReadme() {
        // Clears the loader's disposables before the readme subscription starts.
        this.loader.disposables.clear();
        RecentRepositoryStore recentRepositoryStore = this.repoRepository;
        String workspace = this.slugs.getWorkspace();
        String repository = this.slugs.getRepository();
        Objects.requireNonNull(recentRepositoryStore);
        Intrinsics.checkNotNullParameter(workspace, "workspaceSlug");
        Intrinsics.checkNotNullParameter(repository, "repositorySlug");
        // The response passes through both PresenterLoadFunction stages, in order, before
        // ShowReadmeFunction receives it. Errors go to PresenterErrorCallback instead.
        subscribe(recentRepositoryStore.api.getRepository(workspace, repository).flatMap(new PresenterLoadFunction(this, 0)).flatMap(new PresenterLoadFunction(this, 1)), new PresenterErrorCallback(this), new ShowReadmeFunction(this));
    }
}
