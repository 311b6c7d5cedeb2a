package com.lanvora.bitbuckler.ui.screen.project.list;

import app.ui.tabs.ErrorHandler;

// Forwards a failed page request to the presenter's pager.
public final class ProjectListErrorHandler implements ErrorHandler {
    public final ProjectListPresenter presenter;

    public ProjectListErrorHandler(ProjectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        // Reads pager at call time, so the error reaches whatever loader the presenter holds then.
        presenter.pager.onError(error);
    }
}
