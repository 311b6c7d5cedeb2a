/*
 * Presenter for the screen that writes a pull request comment or a reply to one. On first attach
 * it logs the screen view, hides the bottom navigation, and shows whichever comment the arguments
 * carry: the one being replied to, the one being edited, or both. The view calls
 * showConfirmDialog, which passes its flag straight to the view state.
 */
package com.lanvora.bitbuckler.ui.screen.pullrequest.comment;

import app.template.TemplateResolver;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import comment.AddCommentView;

import com.github.terrakok.cicerone.Router;

import repository.CommentRepository;

public final class AddNewCommentPresenter extends BasePresenter<AddCommentView> {

    public final NewCommentArgs commentArgs;

    public final FirebaseAnalytics analytics;

    public final CommentRepository commentRepository;

    public final TemplateResolver mentionHelper;

    /** The router under the name the editor's callbacks use: they send "comment_result" and exit with it. */
    public final n5.n_2 resultBundle;

    public AddNewCommentPresenter(Router router, NewCommentArgs newCommentArgs, FirebaseAnalytics firebaseAnalytics, CommentRepository commentRepository, TemplateResolver templateResolver) {
        super(router, null, 2);
        // These checks fail fast on a null argument, before any field is assigned.
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(newCommentArgs, "commentArgs");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analytics");
        Intrinsics.checkNotNullParameter(commentRepository, "commentRepository");
        Intrinsics.checkNotNullParameter(templateResolver, "mentionHelper");
        this.commentArgs = newCommentArgs;
        this.analytics = firebaseAnalytics;
        this.commentRepository = commentRepository;
        this.mentionHelper = templateResolver;
        // The router is cast, so construction throws ClassCastException if the router passed in is
        // not an n5.n_2.
        this.resultBundle = (n5.n_2) router;
    }

    public final void showConfirmDialog(boolean z) {
        getViewState().showConfirmDialog(z);
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(this.analytics, "AddNewComment");
        getViewState().hideBottomNav();
        // The two checks are independent. Arguments that hold both a parent and an editable
        // comment show both, and with neither set only the log and the hidden navigation happen.
        Comment comment = this.commentArgs.getParentComment();
        if (comment != null) {
            getViewState().showRepliedComment(comment);
        }
        Comment editableComment = this.commentArgs.getEditableComment();
        if (editableComment != null) {
            getViewState().showEditComment(editableComment);
        }
    }
}
