/*
 * Bound function reference for the presenter's showDeleteCommentDialog: given a Comment, it asks
 * the presenter's view state to show the delete dialog for it. Nothing is deleted here; only the
 * dialog command is issued, and AddToEndSingle keeps it for replay while no view is attached.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import java.util.Objects;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDeleteCommentDialogFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object obj) {
        Comment p0 = (Comment) obj;
        // A null comment throws here and a missing receiver throws at requireNonNull, both before
        // the dialog is requested.
        Intrinsics.checkNotNullParameter(p0, "p0");
        InlineCommentsPresenter presenter = (InlineCommentsPresenter) this.receiver;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(p0, "comment");
        presenter.getViewState().showDeleteCommentDialog(p0);
        return Unit.INSTANCE;
    }

    public ShowDeleteCommentDialogFunction(Object obj) {
        super(1, obj, InlineCommentsPresenter.class,
                "showDeleteCommentDialog", "showDeleteCommentDialog(Lcom/lanvora/bitbuckler/model/entity/comment/Comment;)V", 0);
    }

}
