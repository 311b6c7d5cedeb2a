/*
 * Routes a failed issue-page request to the presenter's issuesPager.onError, so the paging loader
 * records the error; the field is read when the error arrives.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.issues.list;

import app.ui.tabs.ErrorHandler;

public final class IssueListErrorHandler implements ErrorHandler {
    public final IssueListPresenter presenter;
    public IssueListErrorHandler(IssueListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handle(Throwable error) {
        IssueListPresenter issueListPresenter = ((IssueListPresenter) presenter);
        issueListPresenter.issuesPager.onError(error);
    }
}
