/*
 * Handles an account error in three steps, in this order: it records the error as a non-fatal
 * error tagged "Account", hides progress on the presenter's view state, then shows the error
 * there.
 */
package app.account;

import app.ui.tabs.ErrorHandler;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;

public final class AccountLogErrorHandler implements ErrorHandler {
    public final AccountPresenter presenter;

    public AccountLogErrorHandler(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        NonFatalError.INSTANCE.log(error, "Account");
        presenter.getViewState().hideProgress();
        presenter.getViewState().showError(error);
    }
}
