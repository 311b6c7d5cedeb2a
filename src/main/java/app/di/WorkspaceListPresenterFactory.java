/*
 * Builds a new WorkspaceListPresenter per request from a router passed as the first call
 * parameter. FirebaseAnalytics, WorkspaceRepository, SettingsRepository and RecentRepositoryStore
 * are fetched from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import repository.SettingsRepository;
import repository.WorkspaceRepository;
import repository.RecentRepositoryStore;

public final class WorkspaceListPresenterFactory extends td.j_2 implements sd.p_2 {
    public static final WorkspaceListPresenterFactory instance = new WorkspaceListPresenterFactory();

    @Override
    public Object l(Object $this$factory, Object it) {
        Scope scope = (Scope) $this$factory;
        // The router must be at index 0; nothing else is read from the parameters, so extra values
        // are ignored.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", (ParametersHolder) it, "$dstr$router", n5.n_2.class, 0);
        // Each scope.get passes no qualifier and no parameters, so every dependency needs an
        // unqualified definition in a loaded module, or Koin throws when the presenter is
        // requested.
        return new WorkspaceListPresenter(router, (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null),
                (WorkspaceRepository) scope.get(td.t_2.a(WorkspaceRepository.class), null, null), (SettingsRepository) scope.get(td.t_2.a(SettingsRepository.class), null, null),
                (RecentRepositoryStore) scope.get(td.t_2.a(RecentRepositoryStore.class), null, null));
    }

    public WorkspaceListPresenterFactory() {
        super(2);
    }
}
