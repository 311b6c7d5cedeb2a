/*
 * Routes a failed branch-page request back to the presenter's pager through its pageSink callback.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.branches;

import app.ui.tabs.ErrorHandler;

import x7.e_2;

public final class BranchListErrorHandler implements ErrorHandler {

    public final BranchListPresenter presenter;

    public BranchListErrorHandler(BranchListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handle(Throwable error) {
        e_2.f(error, "error");
        // pageSink is read when the error arrives rather than when the handler is built.
        this.presenter.pageSink.onError(error);
    }
}
