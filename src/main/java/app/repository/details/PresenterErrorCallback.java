/*
 * Error handler tied to one presenter: for any throwable it only hides the readme through the
 * presenter's view state and does nothing else with the error.
 */
package app.repository.details;

import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import app.ui.tabs.ErrorHandler;

public final class PresenterErrorCallback implements ErrorHandler {
    public final RepositoryDetailsPresenter presenter;

    public PresenterErrorCallback(RepositoryDetailsPresenter presenter2) {
        this.presenter = presenter2;
    }

    @Override // app.ui.tabs.ErrorHandler
    public void onError(Throwable th) {
        this.presenter.getViewState().hideReadme();
    }
}
