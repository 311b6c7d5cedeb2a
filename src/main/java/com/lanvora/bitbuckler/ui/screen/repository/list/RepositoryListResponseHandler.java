/*
 * Handles a successful repository-list page. It records the page size as an analytics value, then
 * gives the page to the presenter's current paging request. The kotlin.Unit return lets it act as
 * a Kotlin one-argument function.
 */
package com.lanvora.bitbuckler.ui.screen.repository.list;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lambda.LambdaBase;

import paging.LoadCallback;

import kotlin.Unit;

import app.util.AppUtils;

public final class RepositoryListResponseHandler extends LambdaBase implements Function1 {
  public final RepositoryListPresenter presenter;

  public RepositoryListResponseHandler(RepositoryListPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public Object invoke(Object response) {
    // This generic Function1 entry point casts to PagedResponse, so passing any other type throws
    // ClassCastException before analytics or paging run.
    this.invoke((PagedResponse) response);
    return Unit.INSTANCE;
  }

  public final void invoke(PagedResponse it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    FirebaseAnalytics analytics = this.presenter.analytics;
    // The count is logged before the callback, so it is recorded even if onSuccess later throws.
    AppUtils.logValueEvent(analytics, "number_of_repos_per_project", it.getSize());
    LoadCallback callback = this.presenter.currentRequest;
    callback.onSuccess(it);
  }
}
