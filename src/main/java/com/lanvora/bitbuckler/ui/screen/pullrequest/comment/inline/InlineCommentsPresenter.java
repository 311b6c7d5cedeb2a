package com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline;

import com.github.terrakok.cicerone.ResultListenerHandler;
import com.github.terrakok.cicerone.Router;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.InlineCommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.comment.Inline;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.CommentsHolder;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.util.List;

import app.bitbucket.adapter.DispatchingLambda;
import app.comments.view.CommentResultListener;
import app.events.TaskDispatcher;
import app.navigation.CommentRequest;
import app.ui.inlinecomments.CommentErrorHandler;
import app.ui.inlinecomments.DeleteCommentSuccessHandler;
import app.ui.inlinecomments.InlineCommentsView;
import app.ui.inlinecomments.LoadInlineCommentsHandler;
import app.ui.inlinecomments.ShowCommentErrorHandler;
import app.util.AppUtils;
import io.reactivex.rxjava3.functions.Function;
import moxy.InjectViewState;
import repository.CommentRepository;
import repository.UserRepository;

/**
 * The comment threads on one line of a diff, or on a whole file when no line is given: shows them
 * with the current user, and replies to, edits and deletes comments. The threads are the ones the
 * args' file and line hold, so the changes screen shows each change when it is back.
 */
@InjectViewState
public final class InlineCommentsPresenter extends BasePresenter<InlineCommentsView> {

    public final InlineCommentsArgs args;

    public final FirebaseAnalytics analytics;

    public final UserRepository userRepository;

    public final CommentRepository commentRepository;

    /** The listener of the comment editor opened last. */
    public ResultListenerHandler resultSubscription;

    public InlineCommentsPresenter(Router router, InlineCommentsArgs args, FirebaseAnalytics analytics,
            UserRepository userRepository, CommentRepository commentRepository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.userRepository = userRepository;
        this.commentRepository = commentRepository;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "InlineComments");
        getViewState().hideBottomNav();
        subscribe(userRepository.getUser(false).flatMap((Function) new TaskDispatcher(this)),
                new CommentErrorHandler(this), new LoadInlineCommentsHandler(this));
    }

    /** The threads of the file, then those of the line when there is one. */
    public final List<TreeNode<Comment>> getComments() {
        return args.getComments();
    }

    /** The line, or the file when no line was tapped: where new threads go. */
    private CommentsHolder holder() {
        return args.getLine() != null ? args.getLine() : args.getFile();
    }

    /** Opens the editor for a new thread (parent null) or a reply to the given comment. */
    public final void addComment(Comment parent) {
        resultSubscription = router.setResultListener("comment_result", new CommentResultListener(this));
        NewCommentArgs commentArgs = new NewCommentArgs(args.getCommentsArgs(), parent,
                Inline.Companion.fromDiff(args.getFile(), args.getLine()), null);
        router.navigateTo(new CommentRequest(null, new TaskDispatcher(commentArgs)));
    }

    /** A comment written or edited in the editor: replaces its older copy, or joins its thread. */
    public final void onCommentResult(Comment comment) {
        boolean known = false;
        for (TreeNode<Comment> root : getComments()) {
            known |= root.findById(comment.getId()) != null;
        }
        if (known) {
            updateComment(comment);
        } else if (comment.getParent() == null) {
            holder().getComments().add(new TreeNode<>(comment.getId(), comment));
            AppUtils.logCommentAction(analytics, "inline_added");
        } else {
            for (TreeNode<Comment> root : getComments()) {
                TreeNode<Comment> parent = root.findById(comment.getParent().getId());
                if (parent != null) {
                    parent.getChildren().add(new TreeNode<>(comment.getId(), comment));
                    break;
                }
            }
            AppUtils.logCommentAction(analytics, "inline_added");
        }
        getViewState().updateComments(getComments());
    }

    /** Puts the given copy of a comment in place of the one with its id, wherever it is. */
    public final void updateComment(Comment comment) {
        for (TreeNode<Comment> root : getComments()) {
            TreeNode<Comment> node = root.findById(comment.getId());
            if (node != null) {
                node.setElement(comment);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void deleteComment(Comment comment) {
        getViewState().hideDeleteCommentDialog();
        getViewState().showDeleteCommentProgress(true);
        CommentsArgs scope = args.getCommentsArgs();
        subscribe(commentRepository.deleteComment(scope.getSlugs().getWorkspace(), scope.getSlugs().getRepository(),
                        scope.getScope(), scope.getId(), comment.getId())
                        .flatMap((Function) new DispatchingLambda(comment, this)),
                new ShowCommentErrorHandler(this), new DeleteCommentSuccessHandler(this));
    }

    /** The delete dialog was answered or dismissed: it is not shown again on a new view. */
    public final void hideDeleteCommentDialog() {
        getViewState().hideDeleteCommentDialog();
    }

    /** Back: leaves the thread. */
    public final void retry() {
        router.exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultSubscription != null) {
            resultSubscription.dispose();
        }
    }
}
