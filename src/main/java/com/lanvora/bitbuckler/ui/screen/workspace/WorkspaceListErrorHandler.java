/*
 * Forwards a failed workspace-list request to the workspace presenter's paginator, which turns it
 * into error state.
 */
package com.lanvora.bitbuckler.ui.screen.workspace;

import app.ui.tabs.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import paging.LoadCallback;

public final class WorkspaceListErrorHandler implements ErrorHandler {
  public final WorkspaceListPresenter presenter;

  public WorkspaceListErrorHandler(WorkspaceListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    LoadCallback<?> callback = presenter.paginator;
    // paginator is read when the error arrives, so the error goes to the current loader at that
    // moment.
    callback.onError(error);
  }
}
