/*
 * Error callback for the inline comments presenter that passes every failure to the view state's
 * showError and leaves progress indicators unchanged.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import kotlin.jvm.internal.Intrinsics;
import app.ui.tabs.ErrorHandler;

public final class CommentErrorHandler implements ErrorHandler {

    public final InlineCommentsPresenter presenter;

    @Override
    public void onError(Throwable th) {
        // A null error throws at once instead of reaching the view.
        Intrinsics.checkNotNullParameter(th, "error");
        presenter.getViewState().showError(th);
    }

    public CommentErrorHandler(InlineCommentsPresenter inlineCommentsPresenter) {
        this.presenter = inlineCommentsPresenter;
    }

}
