/*
 * Bound function reference for the presenter's editComment that opens the comment screen filled
 * with an existing comment. It first registers a listener for the "comment_result" key on the
 * presenter's router and stores the subscription on the presenter. It then navigates to a
 * CommentRequest whose NewCommentArgs carry the presenter's comments arguments and the comment.
 * Because the listener is registered first, it is in place before the comment screen can send back
 * a result.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import kotlin.jvm.internal.FunctionReference;
import app.comments.view.CommentResultListener;
import kotlin.Unit;
import app.events.TaskDispatcher;
import kotlin.jvm.functions.Function1;
import app.navigation.CommentRequest;
import com.github.terrakok.cicerone.Router;
import kotlin.jvm.internal.Intrinsics;

public final class EditCommentFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object obj) {
        Comment p0 = (Comment) obj;
        // A null comment throws here, before any listener is registered or any navigation starts.
        Intrinsics.checkNotNullParameter(p0, "p0");
        InlineCommentsPresenter inlineCommentsPresenter = (InlineCommentsPresenter) this.receiver;
        inlineCommentsPresenter.getClass();
        Intrinsics.checkNotNullParameter(p0, "comment");
        // Listen for the edited comment coming back from the comment screen.
        inlineCommentsPresenter.resultSubscription = inlineCommentsPresenter.router.setResultListener("comment_result", new CommentResultListener(inlineCommentsPresenter));
        Router router = inlineCommentsPresenter.router;
        NewCommentArgs newCommentArgs = new NewCommentArgs(inlineCommentsPresenter.args.getCommentsArgs(), null, null, p0, 6, null);
        Intrinsics.checkNotNullParameter(newCommentArgs, "commentArgs");
        router.navigateTo(new CommentRequest(null, new TaskDispatcher(newCommentArgs), 1));
        return Unit.INSTANCE;
    }

    public EditCommentFunction(Object obj) {
        super(1, obj, InlineCommentsPresenter.class,
                "editComment", "editComment(Lcom/lanvora/bitbuckler/model/entity/comment/Comment;)V", 0);
    }

}
