package com.lanvora.bitbuckler.ui.screen;

import com.github.terrakok.cicerone.Router;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import app.flow.LoginView;

import moxy.InjectViewState;

import repository.AuthRepository;
import repository.UserRepository;

/**
 * AppActivity's presenter: AppActivity routes to the start or main screen with it, and signs in
 * with the code that the login page sends back.
 */
@InjectViewState
public final class AppPresenter extends BasePresenter<LoginView> {
    public final FirebaseAnalytics analytics;

    public final AuthRepository authRepository;

    public final UserRepository userRepository;

    public AppPresenter(Router router, FirebaseAnalytics analytics, AuthRepository authRepository,
            UserRepository userRepository) {
        super(router, null, 2);
        this.analytics = analytics;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
    }
}
