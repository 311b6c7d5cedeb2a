/*
 * Creates a new AppPresenter on each call from a router supplied by the caller and three services
 * looked up in the Koin scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.ui.screen.AppPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.AuthRepository;
import repository.UserRepository;

public final class AppPresenterDefinition extends td.j_2 implements sd.p_2 {

    public static final AppPresenterDefinition INSTANCE = new AppPresenterDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        // The router is read from the call parameters at index 0, so each caller supplies its own
        // instead of sharing one from the scope.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", (ParametersHolder) arguments,
                "$dstr$router", n5.n_2.class, 0);

        // Koin's scope.get throws when the requested type has no definition in the scope.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null);
        AuthRepository authRepository = (AuthRepository) scope.get(td.t_2.a(AuthRepository.class), null, null);
        UserRepository userRepository = (UserRepository) scope.get(td.t_2.a(UserRepository.class), null, null);

        return new AppPresenter(router, firebaseAnalytics, authRepository, userRepository);
    }

    public AppPresenterDefinition() {
        super(2);
    }
}
