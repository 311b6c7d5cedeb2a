/*
 * Hands a successful code-search page to the search presenter's paginator, completing a request
 * started by SearchRequestFunction.
 */
package com.lanvora.bitbuckler.ui.screen.search;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lambda.LambdaBase;

import paging.LoadCallback;

import kotlin.Unit;

public final class SearchResponseHandler extends LambdaBase implements Function1 {
  public final SearchPresenter presenter;

  public SearchResponseHandler(SearchPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public Object invoke(Object response) {
    // A response of any other type throws ClassCastException from this cast.
    this.invoke((PagedResponse) response);
    return Unit.INSTANCE;
  }

  public final void invoke(PagedResponse it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // paginator is read when the response arrives, not when the handler is created.
    LoadCallback callback = this.presenter.paginator;
    callback.onSuccess(it);
  }
}
