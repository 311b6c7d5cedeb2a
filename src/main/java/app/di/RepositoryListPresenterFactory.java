/*
 * Builds a new RepositoryListPresenter per request from three positional parameters: router,
 * Workspace and Project. RepositoriesRepository, FirebaseAnalytics and RecentRepositoryStore are
 * found in the scope with no qualifier.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.ui.screen.repository.list.RepositoryListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import repositories.RepositoriesRepository;
import repository.RecentRepositoryStore;

public final class RepositoryListPresenterFactory extends td.j_2 implements sd.p_2 {
    public static final RepositoryListPresenterFactory instance = new RepositoryListPresenterFactory();

    @Override
    public Object l(Object $this$factory, Object it) {
        Scope scope = (Scope) $this$factory;
        ParametersHolder variables = (ParametersHolder) it;
        // Only index 0 passes through ParameterResolver; indices 1 and 2 are read straight from
        // the holder, so the parameter order router, workspace, project is fixed.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", variables, "$dstr$router$workspace$project", n5.n_2.class, 0);
        Workspace workspace = (Workspace) variables.elementAt(1, td.t_2.a(Workspace.class));
        // With only router and workspace passed, elementAt fails here at index 2.
        Project project = (Project) variables.elementAt(2, td.t_2.a(Project.class));
        return new RepositoryListPresenter(router, workspace, project, (RepositoriesRepository) scope.get(td.t_2.a(RepositoriesRepository.class), null, null),
                (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null),
                (RecentRepositoryStore) scope.get(td.t_2.a(RecentRepositoryStore.class), null, null));
    }

    public RepositoryListPresenterFactory() {
        super(2);
    }
}
