package app.comments.view;

import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.screen.comment.list.CommentListPresenter;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

/**
 * Receives the comment the editor hands back under "comment_result" and gives it to the thread
 * that opened the editor: an inline thread, or the comment list (with the comment replied to or
 * edited there).
 */
public final class CommentResultListener implements n5.j_2 {
    public final Object presenter;
    public final Comment comment;

    public CommentResultListener(InlineCommentsPresenter presenter) {
        this.presenter = presenter;
        this.comment = null;
    }

    public CommentResultListener(CommentListPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void a(Object data) {
        Comment result = (Comment) data;
        if (presenter instanceof InlineCommentsPresenter) {
            ((InlineCommentsPresenter) presenter).onCommentResult(result);
        } else {
            ((CommentListPresenter) presenter).onCommentResult(result);
        }
    }
}
