/*
 * Builds a new AccountPresenter each time Koin calls l with a scope and the call's parameters. The
 * router is taken from parameter index 0 through ParameterResolver. FirebaseAnalytics,
 * AuthRepository, UserRepository, RecentRepositoryStore and SettingsStore are fetched from the
 * scope with no qualifier, so each needs an unqualified definition in a loaded module.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import repository.AuthRepository;
import repository.RecentRepositoryStore;
import repository.SettingsStore;
import repository.UserRepository;

public final class AccountPresenterFactory extends td.j_2 implements sd.p_2 {
    public static final AccountPresenterFactory instance = new AccountPresenterFactory();

    @Override
    public Object l(Object $this$factory, Object it) {
        Scope scope = (Scope) $this$factory;
        // Callers must pass the router first; Koin's elementAt fails when the parameters hold no
        // element at index 0.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", (ParametersHolder) it, "$dstr$router", n5.n_2.class, 0);
        return new AccountPresenter(router, (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null),
                (AuthRepository) scope.get(td.t_2.a(AuthRepository.class), null, null), (UserRepository) scope.get(td.t_2.a(UserRepository.class), null, null),
                (RecentRepositoryStore) scope.get(td.t_2.a(RecentRepositoryStore.class), null, null), (SettingsStore) scope.get(td.t_2.a(SettingsStore.class), null, null));
    }

    public AccountPresenterFactory() {
        super(2);
    }
}
