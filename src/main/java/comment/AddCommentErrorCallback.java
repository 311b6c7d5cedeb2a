/*
 * Handles a failed add-comment request by hiding the presenter's progress indicator and then
 * passing the error to its view state to display.
 */
package comment;

import app.ui.tabs.ErrorHandler;

import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.AddNewCommentPresenter;

import x7.e_2;

public final class AddCommentErrorCallback implements ErrorHandler  {
    public final AddNewCommentPresenter presenter;

    /**
     * Keeps the presenter whose view state receives both calls.
     */
    public AddCommentErrorCallback(AddNewCommentPresenter data) {
        this.presenter = data;
    }

    @Override
    public void onError(Throwable e){

        Throwable error = e;
        e_2.f(error, "error");
        ((AddCommentView)this.presenter.getViewState()).showProgress(false);
        ((AddCommentView)this.presenter.getViewState()).showError(error);
    }
}
