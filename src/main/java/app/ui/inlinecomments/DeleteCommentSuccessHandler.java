/*
 * Success callback for a comment deletion that hides the delete progress indicator, redraws the
 * list from the presenter's current comments and logs an "inline_deleted" analytics event.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import app.callables.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.AppUtils;

public final class DeleteCommentSuccessHandler extends LambdaBase implements Function1 {

    public final InlineCommentsPresenter presenter;

    @Override
    public Object invoke(Object obj) {
        presenter.getViewState().showDeleteCommentProgress(false);
        presenter.getViewState().updateComments(presenter.getComments());
        AppUtils.logCommentAction(presenter.analytics, "inline_deleted");
        return Unit.INSTANCE;
    }

    public DeleteCommentSuccessHandler(InlineCommentsPresenter inlineCommentsPresenter) {
        super(1);
        this.presenter = inlineCommentsPresenter;
    }

}
