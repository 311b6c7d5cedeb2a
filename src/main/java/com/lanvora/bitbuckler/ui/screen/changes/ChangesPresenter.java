package com.lanvora.bitbuckler.ui.screen.changes;

import com.github.terrakok.cicerone.ResultListenerHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.args.ChangesArgs;
import com.lanvora.bitbuckler.model.entity.args.ChangesScope;
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.InlineCommentsArgs;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.bitbucket.adapter.DispatchFunction;
import app.changes.ChangesView;
import app.changes.CommentsLoader;
import app.changes.ViewStateRefreshCallback;
import app.events.TaskDispatcher;
import app.loader.DataWrapper;
import app.pullrequest.items.DiffItem;
import app.ui.tabs.ErrorHandler;
import app.template.TemplateResolver;
import app.util.AppUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import moxy.InjectViewState;
import repository.ChangesRepository;
import repository.CommentRepository;

/**
 * The changes of a pull request or a commit: the unified diff split into files, each file's status
 * from the diffstat, and the inline comment threads attached to their lines (DispatchFunction's
 * parseFileDiffs and combineDiffs), with mentions resolved.
 */
@InjectViewState
public final class ChangesPresenter extends BasePresenter<ChangesView> {

    /** The app's router, the same object as BasePresenter's. */
    public final n5.n_2 router;

    public final ChangesArgs changesArgs;

    public final FirebaseAnalytics analytics;

    public final ChangesRepository changesRepository;

    public final CommentRepository commentRepository;

    public final TemplateResolver mentionsProcessor;

    /** The listener of the screen opened last from a line or file, replaced by the next one. */
    public ResultListenerHandler commentResultListener;

    /** True once a non-empty diff is shown: later failures then go to a snackbar. */
    private boolean hasData;

    public ChangesPresenter(n5.n_2 router, ChangesArgs changesArgs, FirebaseAnalytics analytics,
            ChangesRepository changesRepository, CommentRepository commentRepository,
            TemplateResolver mentionsProcessor) {
        super(router, null, 2);
        this.router = router;
        this.changesArgs = changesArgs;
        this.analytics = analytics;
        this.changesRepository = changesRepository;
        this.commentRepository = commentRepository;
        this.mentionsProcessor = mentionsProcessor;
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "Changes");
        getViewState().hideBottomNav();
        if (changesArgs.getTitle() != null) {
            getViewState().showTitle(changesArgs.getTitle());
        }
        loadData(ChangesPresenter::nothing);
    }

    private static Unit nothing() {
        return Unit.INSTANCE;
    }

    /** Reloads with the pull-to-refresh spinner shown. */
    public final void refresh() {
        getViewState().showRefreshProgress(true);
        loadData(() -> {
            getViewState().showRefreshProgress(false);
            return Unit.INSTANCE;
        });
    }

    public final void onRetryAttempt() {
        loadData(ChangesPresenter::nothing);
    }

    /**
     * Loads the diff, the diffstat and the inline comments; onFinish runs when the load ends either
     * way. Before any diff is shown the full-screen progress, empty and error views tell the state.
     */
    public final void loadData(Function0<Unit> onFinish) {
        ChangesView view = getViewState();
        if (!hasData) {
            view.showErrorView(false);
            view.showEmptyView(false);
            view.showEmptyProgress(true);
        }
        subscribe(request(), new ErrorHandler() {
            @Override
            public void onError(Throwable error) {
                view.showEmptyProgress(false);
                if (hasData) {
                    view.showError(error);
                } else {
                    if (error instanceof UnknownHostException || error instanceof SocketTimeoutException
                            || error instanceof ConnectException) {
                        view.setNoInternetConnectionError(true);
                    } else {
                        view.setUnknownError(true);
                        NonFatalError.INSTANCE.log(error, "Changes");
                    }
                    view.showErrorView(true);
                }
                onFinish.invoke();
            }
        }, result -> {
            DiffItem data = (DiffItem) ((DataWrapper) result).value;
            view.showEmptyProgress(false);
            view.showErrorView(false);
            hasData = !data.isEmpty();
            view.showEmptyView(data.isEmpty());
            if (hasData) {
                view.showData(data);
            }
            onFinish.invoke();
            return Unit.INSTANCE;
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Single<Object> request() {
        String workspace = changesArgs.getSlugs().getWorkspace();
        String repository = changesArgs.getSlugs().getRepository();
        Single diffs;
        Single stats;
        if (changesArgs.getScope() == ChangesScope.PULL_REQUEST_CHANGES) {
            int id = Integer.parseInt(changesArgs.getId());
            diffs = changesRepository.api.getPullRequestDiff(workspace, repository, id).map(DispatchFunction.parseFileDiffs);
            stats = changesRepository.api.getPullRequestDiffStat(workspace, repository, id);
        } else {
            diffs = changesRepository.api.getDiff(workspace, repository, changesArgs.getId()).map(DispatchFunction.parseFileDiffs);
            stats = changesRepository.api.getDiffStat(workspace, repository, changesArgs.getId());
        }
        Single comments = loadComments(null)
                .concatMapIterable(page -> (List<Comment>) ((PagedResponse) page).getValues())
                .concatMap(new CommentsLoader(this, 0))
                .toList()
                .map(list -> TreeNode.buildTree((List<Comment>) list));
        return Single.zip(diffs, stats, comments, DispatchFunction.combineDiffs);
    }

    /** The inline comments from the given page on, each page followed by the ones after it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Observable loadComments(String page) {
        CommentsArgs args = CommentsArgs.Companion.fromChangesArgs(changesArgs);
        return commentRepository.api.getComments(args.getSlugs().getWorkspace(), args.getSlugs().getRepository(),
                args.getScope().getSlug(), args.getId(), "inline.path!=null", page)
                .toObservable()
                .concatMap(new CommentsLoader(this, 1));
    }

    /**
     * Opens the thread of the tapped line or file; the line (or file) is redrawn when a comment
     * result comes back.
     */
    public final void onCommentClick(FileDiff file, LineDiff line, int index, Integer number) {
        commentResultListener = router.setResultListener("comment_result", new ViewStateRefreshCallback(this, index, number));
        InlineCommentsArgs args = new InlineCommentsArgs(CommentsArgs.Companion.fromChangesArgs(changesArgs), file, line);
        n5.n_2.f(router, new o5.e_2(null, new TaskDispatcher(args)), false, 2, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentResultListener != null) {
            commentResultListener.dispose();
        }
    }
}
