/*
 * Creates a new SearchPresenter per call from two caller parameters, a router at index 0 and a
 * Workspace at index 1. It adds FirebaseAnalytics and WorkspaceRepository resolved from the Koin
 * scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.ui.screen.search.SearchPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.WorkspaceRepository;

public final class SearchPresenterDefinition extends td.j_2 implements sd.p_2 {

    public static final SearchPresenterDefinition INSTANCE = new SearchPresenterDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        // Callers must pass the router first and the workspace second; both indexes are fixed.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", params,
                "$dstr$router$workspace", n5.n_2.class, 0);
        // Read with Workspace as the expected type; a call with fewer than two parameters fails at
        // this lookup.
        Workspace workspace = (Workspace) params.elementAt(1, td.t_2.a(Workspace.class));

        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null);
        // Koin's scope.get throws if either type has no definition in this scope.
        WorkspaceRepository workspaceRepository = (WorkspaceRepository) scope.get(td.t_2.a(WorkspaceRepository.class), null, null);

        return new SearchPresenter(router, workspace, firebaseAnalytics, workspaceRepository);
    }

    public SearchPresenterDefinition() {
        super(2);
    }
}
