/*
 * Routes a failed commit-page request back to the presenter's paging callback through pageSink.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.commits;

import app.ui.tabs.ErrorHandler;

import x7.e_2;

public final class CommitListErrorHandler implements ErrorHandler {

    public final CommitListPresenter presenter;

    public CommitListErrorHandler(CommitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handle(Throwable error) {
        e_2.f(error, "error");
        // pageSink is read when the error arrives rather than when the handler is built.
        this.presenter.pageSink.onError(error);
    }
}
