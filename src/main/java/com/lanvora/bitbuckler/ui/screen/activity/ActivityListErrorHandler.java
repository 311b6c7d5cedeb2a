/*
 * Sends errors from the activity list's page requests to the presenter's pager, so the paging
 * loader decides how each failure is shown.
 */
package com.lanvora.bitbuckler.ui.screen.activity;

import app.ui.tabs.ErrorHandler;

public final class ActivityListErrorHandler implements ErrorHandler {

    public final ActivityListPresenter presenter;

    public ActivityListErrorHandler(ActivityListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.pager.onError(error);
    }
}
