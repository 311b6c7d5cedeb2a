/*
 * Hosts the app's screens in the appContainer fragment container, driven by a router read from a
 * lazily built holder and by a navigator bound to that container. On a fresh start, onCreate picks
 * the root screen by whether an access token is stored, and fetches user emails first when none
 * are saved. A later intent carrying a code query parameter starts the token request and the login
 * flow. The view binding and the presenter are read through delegates keyed by the two entries of
 * delegatedProperties. The navigator is attached once fragments resume and removed on pause.
 */
package com.lanvora.bitbuckler.ui.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.AppView;
import app.flow.LoginErrorHandler;
import app.flow.LoginSuccessHandler;
import com.lanvora.bitbuckler.R;
import databinding.ActivityAppBinding;
import com.lanvora.bitbuckler.databinding.FragmentStartBinding;
import app.util.AppUtils;
import lambda.MainScreenLambdas;
import lambda.StartScreenLambdas;
import navigation.BackButtonListener;
import app.events.TaskDispatcher;
import repository.AuthRepository;
import repository.TokenSaveCallback;
import repository.EmailCollectingErrorHandler;
import repository.SaveUserEmailsAction;
import repository.UserRepository;
import routing.RouterProvider;
import navigation.routing.StartFragment;

import java.util.Objects;

import moxy.MvpAppCompatActivity;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import n5.n_2;

import app.navigation.b_2;

import app.coroutines.g_2;

import td.j_2;
import td.p_2;
import td.t_2;
import td.u_2;

import x7.e_2;

import zd.h_2;

public final class AppActivity extends MvpAppCompatActivity implements AppView, RouterProvider {
    /**
     * Index 0 describes the binding property and index 1 the presenter property; every delegate
     * read uses these indexes, so their order must stay fixed.
     */
    public static final h_2[] delegatedProperties;
    public final by.kirich1409.viewbindingdelegate.f_2 bindingDelegate;
    public final MoxyKtxDelegate presenterDelegate;
    public final b_2 navigator;
    /**
     * Read through getRouterHolder; its value comes from RouterLazyProvider, which is created in
     * the constructor.
     */
    public final jd.d_2 routerHolder;

    static {
        // Two entries, one per delegated property, filled in the order binding, then presenter.
        h_2[] properties = new h_2[2];
        p_2 bindingProperty = new p_2(AppActivity.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ActivityAppBinding;", 0);
        u_2 reflectionFactory = t_2.a;
        Objects.requireNonNull(reflectionFactory);
        properties[0] = bindingProperty;
        p_2 presenterProperty = new p_2(AppActivity.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/AppPresenter;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[1] = presenterProperty;
        delegatedProperties = properties;
    }

    public AppActivity() {
        // ContentViewBinder reads the single child of the content view, so the binding must not be
        // read before setContentView runs in onCreate.
        ContentViewBinder viewBinder = new ContentViewBinder();
        e_2.f(this, "$this$viewBinding");
        e_2.f(viewBinder, "viewBinder");
        bindingDelegate = new by.kirich1409.viewbindingdelegate.a_2<>(viewBinder);
        // Builds the presenter on first use, requesting an AppPresenter and handing over a
        // RouterScopeProvider so the lookup receives this activity's router.
        final class PresenterFactory extends j_2 implements sd.a_2 {
            @Override
            public Object a() {
                AppActivity activity = AppActivity.this;
                RouterScopeProvider scope = new RouterScopeProvider(activity);
                return (AppPresenter) g_2.d(activity).get(t_2.a(AppPresenter.class), null, scope);
            }

            public PresenterFactory() {
                super(0);
            }
        }
        PresenterFactory initializer = new PresenterFactory();
        final Class<AppPresenter> type = AppPresenter.class;
        final MvpDelegate mvpDelegate = getMvpDelegate();
        // presenter tag: class name followed by the property name
        final String tagName = type.getName() + "." + "presenter";

        // For AppPresenter the tag is com.lanvora.bitbuckler.ui.screen.AppPresenter.presenter.
        MoxyKtxDelegate delegate = new MoxyKtxDelegate<>(mvpDelegate, tagName, initializer);
        this.presenterDelegate = delegate;
        jd.d_2 routerHolderLazy = jd.e_2.a(jd.f_2.SYNCHRONIZED, new RouterLazyProvider(this, null, null));
        this.routerHolder = routerHolderLazy;
        // It is attached to the router holder in onResumeFragments and detached again in onPause.
        this.navigator = new b_2(this, R.id.appContainer, null, null, 12);
    }

    /**
     * Returns whatever fragment currently sits in appContainer, or null before any has been added;
     * back handling and the login view toggles depend on it.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.appContainer);
    }

    @Override
    public n_2 getRouter() {
        // Casts field a of the holder to the router type.
        return (n_2) getRouterHolder().a;
    }

    /** The activity's presenter; a tab hands it the back press when its own screen has none. */
    public final AppPresenter getPresenter() {
        return (AppPresenter) presenterDelegate.getValue(this, delegatedProperties[1]);
    }

    public final n5.d_2<n_2> getRouterHolder() {
        return (n5.d_2) routerHolder.getValue();
    }

    @Override
    public void onBackPressed() {
        // A screen that implements BackButtonListener handles the back press itself; any other
        // screen falls back to the default activity handling.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BackButtonListener) {
            ((BackButtonListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // splash screen implementation chosen by platform version
        j0.a_2 splashScreen;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 31 and up, and an API 30 build that reports a preview SDK, get j0.b_2; every other
        // version gets j0.a_2. For example, SDK 30 with PREVIEW_SDK_INT 0 takes j0.a_2.
        if (sdkInt < 31) {
            if (sdkInt == 30 && Build.VERSION.PREVIEW_SDK_INT > 0) {
                splashScreen = new j0.b_2(this);
            } else {
                splashScreen = new j0.a_2(this);
            }
        } else {
            splashScreen = new j0.b_2(this);
        }

        splashScreen.a();
        // Must come before any binding access, because ContentViewBinder expects exactly one child
        // under the content view.
        setContentView(R.layout.activity_app);
        // Only on a fresh launch; after recreation the fragment manager restores the screens
        // already shown, so routing again would replace them.
        if (savedInstanceState == null) {
            final AppPresenter presenter = (AppPresenter) presenterDelegate.getValue(this, delegatedProperties[1]);
            // Any stored access_token counts as logged in; its value is not checked here.
            if (presenter.authRepository.encryptedPrefs.getString("access_token") != null) {
                AppUtils.logEvent(presenter.analytics, "authorized_user_entered");
                UserRepository userRepository = presenter.userRepository;
                // Emails are fetched only when none are saved: the results pass through the two
                // operators, are gathered into one list, and that list goes to dd.a_2.a along with
                // EmailCollectingErrorHandler and SaveUserEmailsAction.
                if (userRepository.encryptedPrefs.getUserEmails() == null) {
                    dd.a_2.a(userRepository.getUserEmails(null).concatMap(MainScreenLambdas.userRequestOperator).flatMap(StartScreenLambdas.userResultOperator).toList(),
                            EmailCollectingErrorHandler.INSTANCE, new SaveUserEmailsAction(userRepository));
                }
                presenter.router.newRootScreen(new o5.e_2("main", MainScreenLambdas.mainScreen));
            } else {
                // Without a token the user lands on the start screen, whose button and progress
                // bar are toggled by showLoginButton and showLoginProgress.
                AppUtils.logEvent(presenter.analytics, "unauthorized_user_entered");
                presenter.router.newRootScreen(new o5.e_2("start", StartScreenLambdas.startScreen));
            }
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        String authCode;
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent rather than the one that launched the
        // activity.
        setIntent(intent);
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // For a URI ending in ?code=abc this yields abc; if the data URI or the parameter
                // is missing, authCode stays null and the intent is ignored.
                authCode = data.getQueryParameter("code");
            } else {
                authCode = null;
            }

            if (authCode != null) {
                AppPresenter presenter = (AppPresenter) presenterDelegate.getValue(this, delegatedProperties[1]);
                Objects.requireNonNull(presenter);
                e_2.f(authCode, "code");
                AppUtils.logEvent(presenter.analytics, "login_code_received");
                // Swaps the login button for the progress bar before the request starts.
                presenter.getViewState().showLoginProgress();
                AuthRepository authRepository = presenter.authRepository;
                Objects.requireNonNull(authRepository);
                e_2.f(authCode, "code");
                // Requests a token with grant type authorization_code; on success
                // TokenSaveCallback runs before TaskDispatcher maps the result onward, and the
                // outcome then reaches either LoginSuccessHandler or LoginErrorHandler.
                presenter.subscribe(authRepository.api.requestToken("authorization_code", authCode)
                                .doOnSuccess(new TokenSaveCallback(authRepository, 1))
                                .flatMap(new TaskDispatcher(presenter)),
                        new LoginErrorHandler(presenter), new LoginSuccessHandler(presenter));
            }

        }
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause keeps the holder from pointing at a paused activity.
        getRouterHolder().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        // onResumeFragments runs after the fragments have resumed, so the navigator is set only
        // once fragment transactions can go through.
        super.onResumeFragments();
        getRouterHolder().getNavigatorHolder().setNavigator(navigator);
    }

    @Override
    public void showError(Throwable error) {
        e_2.f(error, "error");
        // The binding is read through bindingDelegate, which uses ContentViewBinder; the error is
        // shown on the fragment container view.
        FragmentContainerView root = ((ActivityAppBinding) bindingDelegate.a(this, delegatedProperties[0])).fragmentContainer;
        e_2.e(root, "binding.root");
        AppUtils.showError(root, error, 0, 2);
    }

    @Override
    public void showLoginButton() {
        // Acts only while StartFragment is on screen; on any other screen the call does nothing.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof StartFragment) {
            FragmentStartBinding binding = ((StartFragment) fragment).getBinding();
            Button button = binding.actionButton;
            e_2.e(button, "toLogin");
            AppUtils.show(button);
            ProgressBar pr = binding.progressBar;
            e_2.e(pr, "progressBar");
            AppUtils.hide(pr);
        }

    }

    @Override
    public void showLoginProgress() {
        // Reverse of showLoginButton: hides the button and shows the progress bar, again only on
        // StartFragment.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof StartFragment) {
            FragmentStartBinding binding = ((StartFragment) fragment).getBinding();
            Button button = binding.actionButton;
            e_2.e(button, "toLogin");
            AppUtils.hide(button);
            ProgressBar pr = binding.progressBar;
            e_2.e(pr, "progressBar");
            AppUtils.show(pr);
        }

    }
}
