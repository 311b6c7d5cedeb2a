/*
 * Forwards a failed code-search request to the search presenter's paginator, which turns it into
 * error state.
 */
package com.lanvora.bitbuckler.ui.screen.search;

import app.ui.tabs.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import paging.LoadCallback;

public final class SearchErrorHandler implements ErrorHandler {
  public final SearchPresenter presenter;

  public SearchErrorHandler(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    LoadCallback<?> callback = presenter.paginator;
    // If the paginator field has been reassigned, the error goes to whatever it holds at that
    // moment.
    callback.onError(error);
  }
}
