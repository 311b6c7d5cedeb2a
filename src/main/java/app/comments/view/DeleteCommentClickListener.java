/*
 * Runs the presenter's deleteComment for the chosen comment when the dialog's positive button is
 * pressed.
 */
package app.comments.view;

import android.content.DialogInterface;

import com.lanvora.bitbuckler.model.entity.comment.Comment;

import app.ui.inlinecomments.InlineCommentsFragment;

/**
 * The delete button of the confirm dialog: deletes the comment through the screen's presenter.
 */
public final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
    /**
     * Only the two constructors set it, so it is an InlineCommentsFragment or a
     * CommentListFragment.
     */
    public final Object fragment;
    public final Comment comment;

    public DeleteCommentClickListener(InlineCommentsFragment fragment, Comment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    public DeleteCommentClickListener(CommentListFragment fragment, Comment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Anything that is not InlineCommentsFragment is cast to CommentListFragment, the only
        // other type the constructors accept.
        if (fragment instanceof InlineCommentsFragment) {
            ((InlineCommentsFragment) fragment).getPresenter().deleteComment(comment);
        } else {
            ((CommentListFragment) fragment).getPresenter().deleteComment(comment);
        }
    }
}
