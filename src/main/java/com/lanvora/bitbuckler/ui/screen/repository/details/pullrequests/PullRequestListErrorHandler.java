/*
 * Routes a failed pull request page request to the presenter's pullRequestsPager.onError, so the
 * paging loader records the error; the field is read when the error arrives.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests;

import app.ui.tabs.ErrorHandler;

public final class PullRequestListErrorHandler implements ErrorHandler {
    public final PullRequestListPresenter presenter;
    public PullRequestListErrorHandler(PullRequestListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handle(Throwable error) {
        PullRequestListPresenter pullRequestListPresenter = ((PullRequestListPresenter) presenter);
        pullRequestListPresenter.pullRequestsPager.onError(error);
    }
}
