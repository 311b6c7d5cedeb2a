/*
 * Forwards each received error to the account presenter's view state to be shown, without logging
 * it or hiding progress.
 */
package app.account;

import app.ui.tabs.ErrorHandler;
import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;

public final class AccountErrorHandler implements ErrorHandler {
    public final AccountPresenter presenter;

    public AccountErrorHandler(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.getViewState().showError(error);
    }
}
