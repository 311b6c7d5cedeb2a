/*
 * Forwards a load failure from the commit list to the presenter's paginator, reading the paginator
 * field again on each error.
 */
package com.lanvora.bitbuckler.ui.screen.pullrequest.commits;

import app.ui.tabs.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class CommitErrorHandler implements ErrorHandler {
    public final PrCommitListPresenter presenter;

    public CommitErrorHandler(PrCommitListPresenter prCommitListPresenter) {
        this.presenter = prCommitListPresenter;
    }

    @Override // app.ui.tabs.ErrorHandler
    public void onError(Throwable th) {
        // A null error fails here, before it can reach the paginator.
        Intrinsics.checkNotNullParameter(th, "error");
        this.presenter.paginator.onError(th);
    }
}
