/*
 * Presents the start screen. It logs a "Start" screen view on the first attach. When login is
 * tapped, it builds the authorization address from the endpoint settings and passes it to the view
 * to open.
 */
package com.lanvora.bitbuckler.ui.screen.start;

import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import com.github.terrakok.cicerone.Router;

import navigation.routing.StartView;

import android.net.Uri;

import app.network.Endpoints;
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

  @Override public void onFirstViewAttach() {
    FirebaseAnalytics analytics = this.analytics;
    AppUtils.logScreenView(analytics, "Start");
  }

  /**
   * The login button: opens the service's authorize page for this app, which sends the user back
   * to AppActivity with a code.
   */
  public void onLoginClick() {
    // The base URL and "authorize" are joined with no separator added. client_id and
    // response_type=code are then appended as encoded query parameters.
    Uri loginUri = Uri.parse(Endpoints.authBaseUrl() + "authorize").buildUpon()
        .appendQueryParameter("client_id", Endpoints.CLIENT_KEY)
        .appendQueryParameter("response_type", "code")
        .build();
    // The presenter builds the Uri and the view opens it.
    getViewState().openLoginPage(loginUri);
  }
}
