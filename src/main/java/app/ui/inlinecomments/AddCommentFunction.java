/*
 * Wraps InlineCommentsPresenter.addComment as a one-argument Kotlin function bound to a given
 * presenter, so code that accepts a Function1 can pass a Comment to it.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddCommentFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Comment, while null
        // passes straight through to addComment.
        Comment p1 = (Comment) obj;
        ((InlineCommentsPresenter) this.receiver).addComment(p1);
        return Unit.INSTANCE;
    }

    public AddCommentFunction(Object obj) {
        super(1, obj, InlineCommentsPresenter.class,
                "addComment", "addComment(Lcom/lanvora/bitbuckler/model/entity/comment/Comment;)V", 0);
    }

}
