/*
 * Handles a successful workspace-list page. It logs the page size to analytics as
 * "number_of_workspaces", then hands the page to the presenter's paginator. The Unit return lets
 * it act as a Kotlin one-argument function.
 */
package com.lanvora.bitbuckler.ui.screen.workspace;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lambda.LambdaBase;

import paging.LoadCallback;

import kotlin.Unit;

import app.util.AppUtils;

public final class WorkspaceListResponseHandler extends LambdaBase implements Function1 {
  public final WorkspaceListPresenter presenter;

  public WorkspaceListResponseHandler(WorkspaceListPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public Object invoke(Object response) {
    // The cast fails with ClassCastException on any non-PagedResponse argument, before logging.
    this.invoke((PagedResponse) response);
    return Unit.INSTANCE;
  }

  public final void invoke(PagedResponse it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    FirebaseAnalytics analytics = this.presenter.analytics;
    // The page size is logged for each page, not once for the total. It is logged before the
    // paginator sees the page.
    AppUtils.logValueEvent(analytics, "number_of_workspaces", it.getSize());
    LoadCallback callback = this.presenter.paginator;
    callback.onSuccess(it);
  }
}
