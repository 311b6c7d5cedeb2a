/*
 * Loads one commit through a DataLoader. loadCommit zips the commit, the signed-in user and the
 * commit's statuses into a CommitItem, and the anonymous DataLoaderView turns the loader's
 * callbacks into CommitDetailsView commands. First attach, pull-to-refresh and retry all make the
 * same loader.state.onComplete() call, so one path drives every load. commentArgs is built once in
 * the constructor from the workspace, repository and hash, scoped to commits. onDestroy disposes
 * the loader's subscriptions before the base presenter's own teardown.
 */
package com.lanvora.bitbuckler.ui.screen.commit;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.args.CommentScope;
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.CommitDetailsArgs;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.bitbucket.adapter.DispatchFunction;
import app.commit.CommitDetailsView;
import app.loader.DataLoader;
import app.loader.DataWrapper;
import app.loader.EmptyCheckable;
import app.pullrequest.items.CommitItem;
import app.util.AppUtils;

import io.reactivex.rxjava3.core.Single;

import moxy.InjectViewState;

import repository.PullRequestRepository;
import repository.UserRepository;

/**
 * One commit: its message, author, date and parents with its build statuses, the way to its
 * changes and to its comments.
 */
@InjectViewState
public final class CommitDetailsPresenter extends BasePresenter<CommitDetailsView> {

    public final CommitDetailsArgs args;

    public final FirebaseAnalytics analytics;

    public final UserRepository userRepository;

    /** The repository whose api reads the commit and its statuses. */
    public final PullRequestRepository commentRepository;

    /** The comments of this commit, for the comments screen. */
    public final CommentsArgs commentArgs;

    public final DataLoader<CommitItem> loader;

    /**
     * The router goes only to BasePresenter. The pull request repository passed in is stored under
     * the name commentRepository, and loadCommit reads through it.
     */
    public CommitDetailsPresenter(n5.n_2 router, CommitDetailsArgs args, FirebaseAnalytics analytics, UserRepository userRepository,
            PullRequestRepository pullRequestRepository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.userRepository = userRepository;
        this.commentRepository = pullRequestRepository;
        // Built from the same workspace, repository and hash that loadCommit uses, so the comments
        // screen targets the commit shown here.
        this.commentArgs = new CommentsArgs(new Slugs(args.getWorkspace(), args.getRepository()), CommentScope.COMMITS, args.getHash());
        // loadCommit is passed as a method reference rather than as a built Single, so a new
        // request is created each time the loader calls it.
        this.loader = new DataLoader<>(this::loadCommit, new DataLoader.DataLoaderView() {
            @Override
            public void setLoading(boolean show) {
                getViewState().showEmptyProgress(show);
            }

            @Override
            public void setRefreshing(boolean show) {
                getViewState().showRefreshProgress(show);
            }

            @Override
            public void setError(boolean show, Throwable error) {
                // Timeouts and unknown hosts show the no-connection error. Any other non-null
                // error shows the unknown error and is logged as non-fatal. A null error skips
                // both branches and only toggles the error view.
                if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().setNoInternetConnectionError(show);
                } else if (error != null) {
                    getViewState().setUnknownError(show);
                    NonFatalError.INSTANCE.log(error, "CommitDetails");
                }
                getViewState().showErrorView(show);
            }

            // Left empty, so no empty placeholder is ever shown on this screen.
            @Override
            public void setEmpty(boolean show) {
            }

            @Override
            public void showError(Throwable error) {
                getViewState().showError(error);
            }

            @Override
            public void showData(EmptyCheckable data) {
                getViewState().showData((CommitItem) data);
            }
        });
    }

    /**
     * The commit, the signed-in user (cached) and the commit's statuses, combined into one item.
     */
    @SuppressWarnings("unchecked")
    private Single<DataWrapper<CommitItem>> loadCommit() {
        String workspace = args.getWorkspace();
        String repository = args.getRepository();
        // Single.zip waits for all three requests and fails as soon as any one fails, so a failed
        // status request also fails the whole commit load. The double cast only retypes the zip's
        // result.
        return (Single<DataWrapper<CommitItem>>) (Single<?>) Single.zip(
                commentRepository.api.getCommit(workspace, repository, args.getHash()),
                UserRepository.getUser$default(userRepository, false, 1),
                commentRepository.api.getCommitStatuses(workspace, repository, args.getHash()),
                new DispatchFunction(7));
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "CommitDetails");
        getViewState().hideBottomNav();
        // The same call that refresh and onRetryClicked make.
        loader.state.onComplete();
    }

    /** Pull-to-refresh: reloads the commit with it still shown. */
    public final void refresh() {
        loader.state.onComplete();
    }

    /** The error placeholder's button: loads the commit again. */
    public final void onRetryClicked() {
        loader.state.onComplete();
    }

    public final void onCommentsClicked() {
        getViewState().showComments();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so the loader's subscriptions end before the base
        // presenter's teardown.
        loader.disposables.dispose();
        super.onDestroy();
    }
}
