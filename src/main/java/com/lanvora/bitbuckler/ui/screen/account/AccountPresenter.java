package com.lanvora.bitbuckler.ui.screen.account;

import app.account.AccountErrorHandler;
import app.account.AccountLogErrorHandler;
import app.account.AccountLogoutHandler;
import app.account.AccountUserCallback;
import app.account.AccountView;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import moxy.InjectViewState;
import com.github.terrakok.cicerone.Router;
import repository.AuthRepository;
import repository.RecentRepositoryStore;
import repository.SettingsStore;
import repository.UserRepository;
import app.util.AppUtils;
import app.events.TaskDispatcher;
import kotlin.Unit;

/**
 * Presenter for the account screen; it holds no user data itself and sends the loaded user to the
 * view through the subscription below.
 */
@InjectViewState
public final class AccountPresenter extends BasePresenter<AccountView> {
    public final FirebaseAnalytics analytics;
    public final AuthRepository authRepository;
    public final UserRepository accountRepository;
    public final RecentRepositoryStore repoRepository;

    public AccountPresenter(
            Router router,
            FirebaseAnalytics analytics,
            AuthRepository authRepository,
            UserRepository accountRepository,
            RecentRepositoryStore repoRepository,
            SettingsStore settingsRepository
    ) {
        super(router, null, 2);
        this.analytics = analytics;
        this.authRepository = authRepository;
        this.accountRepository = accountRepository;
        this.repoRepository = repoRepository;
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls onFirstViewAttach only once per presenter, so the screen view is logged once,
        // not again when the view reattaches.
        AppUtils.logScreenView(analytics, "Account");
        // Failures and the loaded user both go to handlers that keep a reference to this
        // presenter.
        subscribe(accountRepository.getUser(false),
                new AccountLogErrorHandler(this),
                new AccountUserCallback(false, this));
    }

    /** The logout button: asks the user to confirm first. */
    public final void onLogoutClick() {
        getViewState().showConfirm();
    }

    /** The confirmation was closed without logging out. */
    public final void onConfirmDismissed() {
        getViewState().hideConfirm();
    }

    /**
     * Confirmed logout: the recent repositories are deleted, then the event is logged and the
     * tokens and stored account are cleared; the app's presenter hears that on loggedOut and shows
     * the start screen through the root router.
     */
    public final void logout() {
        getViewState().hideConfirm();
        final AccountLogoutHandler logoutHandler = new AccountLogoutHandler(this);
        subscribe(new zc.c_2<>(Unit.INSTANCE).flatMap(new TaskDispatcher(this)),
                new AccountErrorHandler(this),
                result -> {
                    logoutHandler.invoke(result);
                    authRepository.logout();
                    return Unit.INSTANCE;
                });
    }
}
