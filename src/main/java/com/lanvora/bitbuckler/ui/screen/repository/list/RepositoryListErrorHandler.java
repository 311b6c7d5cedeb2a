/*
 * Routes a failed repository-list request back into the presenter's current paging request, so
 * that request reports the error through its own callback.
 */
package com.lanvora.bitbuckler.ui.screen.repository.list;

import app.ui.tabs.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import paging.LoadCallback;

public final class RepositoryListErrorHandler implements ErrorHandler {
  public final RepositoryListPresenter presenter;

  public RepositoryListErrorHandler(RepositoryListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    LoadCallback<?> callback = presenter.currentRequest;
    // currentRequest is read at the moment the error arrives, so the error goes to whichever load
    // is current at that moment.
    callback.onError(error);
  }
}
