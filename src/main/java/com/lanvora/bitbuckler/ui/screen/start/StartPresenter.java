package com.lanvora.bitbuckler.ui.screen.start;

import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import intrinsics.Intrinsics;

import moxy.InjectViewState;

import navigation.Router;

import navigation.routing.StartView;

import app.util.AppUtils;

@InjectViewState
public final class StartPresenter extends BasePresenter<StartView> {
  public final FirebaseAnalytics analytics;

  public StartPresenter(Router router, FirebaseAnalytics analytics) {
    super(router, null, 2);
    Intrinsics.checkParameterIsNotNull(router, "router");
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    this.analytics = analytics;
  }

  /**
   * Only logs the screen view, and nothing is loaded. Moxy calls this once, on the presenter's
   * first view attach.
   */
  @Override public void onFirstViewAttach() {
    FirebaseAnalytics analytics = this.analytics;
    AppUtils.logScreenView(analytics, "Start");
  }
}
