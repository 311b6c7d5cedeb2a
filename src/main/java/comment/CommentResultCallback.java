/*
 * Handles a saved comment by placing it in the presenter's resultBundle under the key
 * "comment_result" and then calling e() on that bundle.
 */
package comment;

import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.AddNewCommentPresenter;

import jd.m_2;

import sd.l_2;

import td.j_2;

import n5.c_2;

import x7.e_2;

public final class CommentResultCallback  extends j_2 implements l_2{
    public final AddNewCommentPresenter presenter;

    public CommentResultCallback(AddNewCommentPresenter data) {
        super(1);
        this.presenter = data;
    }

    @Override
    public Object invoke(Object p1){
        // The cast throws ClassCastException if the argument is not a Comment.
        Comment it = (Comment)p1;
        c_2 column = this.presenter.resultBundle;
        e_2.e(it, "it");
        column.b("comment_result", it);
        this.presenter.resultBundle.e();
        return m_2.a;
    }

}
