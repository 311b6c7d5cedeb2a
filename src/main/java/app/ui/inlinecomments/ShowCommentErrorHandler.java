/*
 * Error callback that hides the delete progress indicator and then reports the error through
 * showError, clearing the indicator just as the deletion success handler does.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.ui.tabs.ErrorHandler;

public final class ShowCommentErrorHandler implements ErrorHandler {

    public final InlineCommentsPresenter presenter;

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        presenter.getViewState().showDeleteCommentProgress(false);
        presenter.getViewState().showError(th);
    }

    public ShowCommentErrorHandler(InlineCommentsPresenter inlineCommentsPresenter) {
        this.presenter = inlineCommentsPresenter;
    }

}
