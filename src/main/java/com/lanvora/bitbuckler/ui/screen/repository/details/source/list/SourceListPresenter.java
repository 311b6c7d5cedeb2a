package com.lanvora.bitbuckler.ui.screen.repository.details.source.list;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.args.SourceArgs;
import com.lanvora.bitbuckler.model.entity.args.SourceDetailsArgs;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.source.Source;
import com.lanvora.bitbuckler.model.entity.source.SourceType;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.bitbucket.adapter.DispatchingLambda;
import app.branch.BranchDialogView;
import app.events.TaskDispatcher;
import app.ui.tabs.ErrorHandler;
import app.util.AppUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

import moxy.InjectViewState;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.BranchRepository;
import repository.RecentRepositoryStore;

/**
 * The source browser: the folders and files at one path of a branch or tag, page by page. Folders
 * open in place, the ".." row goes up, files open in the file viewer, and the picker switches to
 * another branch or tag.
 */
@InjectViewState
public final class SourceListPresenter extends BasePresenter<BranchDialogView> {

    public final SourceArgs args;

    public final FirebaseAnalytics analytics;

    public final RecentRepositoryStore repoRepository;

    public final BranchRepository branchRepository;

    /** The branch or tag shown. */
    public String branch;

    /** The folder shown, "" for the repository's root. */
    public String path;

    /** The hash of the branch's newest commit; the listing and the opened files are read at it. */
    public String lastCommitHash;

    public final PagedLoader<Source> sourcesLoader;

    /** Where the page request's handlers deliver: the loader itself. */
    public LoadCallback<PagedResponse<Source>> pageSink;

    public SourceListPresenter(n5.n_2 router, SourceArgs args, FirebaseAnalytics analytics, RecentRepositoryStore repoRepository,
            BranchRepository branchRepository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.repoRepository = repoRepository;
        this.branchRepository = branchRepository;
        this.branch = args.getBranch();
        this.path = args.getPath() == null ? "" : args.getPath();
        this.sourcesLoader = new PagedLoader<>(page -> {
            subscribe(loadListing(page), new ErrorHandler() {
                @Override
                public void onError(Throwable error) {
                    pageSink.onError(error);
                }
            }, response -> {
                pageSink.onSuccess(response);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, new PagedLoader.StateListener<Source>() {
            @Override
            public void setLoading(boolean isLoading) {
                getViewState().showEmptyProgress(isLoading);
            }

            @Override
            public void setRefreshing(boolean isRefreshing) {
                getViewState().showRefreshProgress(isRefreshing);
            }

            @Override
            public void showError(Throwable error) {
                getViewState().showErrorMessage(error);
            }

            @Override
            public void setData(boolean isOnlyLocal, List<? extends Source> files) {
                getViewState().showFiles(isOnlyLocal, (List<Source>) files);
            }

            @Override
            public void setAppendError(boolean isAppendError, Throwable error) {
                if (error != null) {
                    getViewState().showErrorMessage(error);
                }
                getViewState().showPageProgressError(isAppendError);
            }

            @Override
            public void setEmpty(boolean isEmpty) {
                getViewState().showEmptyView(isEmpty);
            }

            @Override
            public void setEndOfPaging(boolean isAppending) {
                getViewState().showPageProgress(isAppending);
            }

            @Override
            public void setRefreshError(boolean isRefreshError, Throwable error) {
                if (error != null && !(error instanceof SocketTimeoutException || error instanceof UnknownHostException)) {
                    NonFatalError.INSTANCE.log(error, "SourceList");
                }
                getViewState().showEmptyError(isRefreshError, error);
            }
        });
        this.pageSink = this.sourcesLoader;
    }

    /**
     * The first page reads the branch's newest commit first (DispatchingLambda keeps its hash and
     * lists the folder at it); later pages list the folder at that same hash.
     */
    @SuppressWarnings("unchecked")
    private Single<PagedResponse<Source>> loadListing(String page) {
        if (page == null) {
            Slugs slugs = args.getSlugs();
            return repoRepository.api.getCommits(slugs.getWorkspace(), slugs.getRepository(), branch, null)
                .flatMap((Function) new DispatchingLambda(this, path));
        }
        return loadSources(lastCommitHash, path, page);
    }

    /** The first page of the folder's listing at the commit. */
    public final Single<PagedResponse<Source>> loadSources(String commitHash, String folder) {
        return loadSources(commitHash, folder, null);
    }

    public final Single<PagedResponse<Source>> loadSources(String commitHash, String folder, String page) {
        Slugs slugs = args.getSlugs();
        return repoRepository.api.getSource(slugs.getWorkspace(), slugs.getRepository(), commitHash, folder, page);
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "SourceList");
        getViewState().showBranchName(branch);
        getViewState().showFolderName(folderName());
        sourcesLoader.state.refresh();
    }

    @Override
    public void onDestroy() {
        sourcesLoader.state.release();
        super.onDestroy();
    }

    /** The last part of the path, or the repository's name at the root. */
    public final String folderName() {
        return path.isEmpty() ? args.getSlugs().getRepository() : path.substring(path.lastIndexOf('/') + 1);
    }

    public final boolean isRoot() {
        return path.isEmpty();
    }

    /** Lists the current path again from its first page. */
    public final void reload() {
        getViewState().showFolderName(folderName());
        sourcesLoader.state.reset();
        sourcesLoader.state.refresh();
    }

    public final void refresh() {
        sourcesLoader.state.refresh();
    }

    public final void loadNextPage() {
        sourcesLoader.state.loadNextPage();
    }

    /** A folder opens in place; a file opens in the file viewer at the listed commit. */
    public final void onSourceClick(Source source) {
        if (source.getType() == SourceType.COMMIT_DIRECTORY) {
            path = source.getPath();
            reload();
        } else if (lastCommitHash != null) {
            router.navigateTo(new o5.e_2(null, new TaskDispatcher(new SourceDetailsArgs(args.getSlugs(), lastCommitHash, source.getPath())), 1));
        }
    }

    /** The ".." row: up to the parent folder. */
    public final void onBackClick() {
        int slash = path.lastIndexOf('/');
        path = slash < 0 ? "" : path.substring(0, slash);
        reload();
    }

    /** Back goes up a folder, and leaves the screen from the root. */
    public final void onBackPressed() {
        if (isRoot()) {
            router.exit();
        } else {
            onBackClick();
        }
    }

    /**
     * Loads every branch (or every tag) with the given fetcher and shows them in the picker.
     */
    public final void selectRef(sd.q_2 provider, boolean isTag) {
        getViewState().showBranchDialogProgress(true);
        Single<List<Branch>> refs = loadPage(provider, null).concatMapIterable(response -> (List<Branch>) response.getValues()).toList();
        subscribe(refs, new ErrorHandler() {
            @Override
            public void onError(Throwable error) {
                getViewState().showBranchDialogProgress(false);
                getViewState().showErrorMessage(error);
            }
        }, branches -> {
            getViewState().showBranchDialogProgress(false);
            getViewState().showBranchDialog(branches, isTag);
            return Unit.INSTANCE;
        });
    }

    /** The page of refs at the given page key, followed by every later page. */
    @SuppressWarnings("unchecked")
    public final Observable<PagedResponse<?>> loadPage(sd.q_2 provider, String page) {
        Slugs slugs = args.getSlugs();
        Single<PagedResponse<?>> request = (Single<PagedResponse<?>>) provider.h(slugs.getWorkspace(), slugs.getRepository(), page);
        return request.toObservable().concatMap((Function) new DispatchingLambda(this, provider));
    }

    /** The picked branch or tag is listed from its root. */
    public final void onBranchClick(Branch picked) {
        branch = picked.getName();
        path = "";
        getViewState().hideBranchDialog();
        getViewState().showBranchName(branch);
        reload();
    }
}
