package com.lanvora.bitbuckler.ui.screen;

import com.github.terrakok.cicerone.Router;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import app.flow.LoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import lambda.StartScreenLambdas;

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

    /**
     * A session that ends (AuthRepository.logout, when the token can't be refreshed) sends the
     * user back to the start screen.
     */
    @Override
    public void onFirstViewAttach() {
        disposables.add(authRepository.loggedOut
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loggedOut -> router.newRootScreen(new o5.e_2("start", StartScreenLambdas.startScreen))));
    }

    /**
     * Back with no screen left to close in the current tab: the root router leaves the app.
     */
    public final void retry() {
        router.exit();
    }
}
