/*
 * Builds a new ProjectListPresenter for each request from two call parameters, a router and a
 * Workspace. FirebaseAnalytics and ReviewRepository are taken from the scope with no qualifier.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.ui.screen.project.list.ProjectListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import repository.ReviewRepository;

public final class ProjectListPresenterFactory extends td.j_2 implements sd.p_2 {
    public static final ProjectListPresenterFactory instance = new ProjectListPresenterFactory();

    @Override
    public Object l(Object $this$factory, Object it) {
        Scope scope = (Scope) $this$factory;
        ParametersHolder variables = (ParametersHolder) it;
        // Callers must pass the parameters in the order router, then workspace: index 0 goes
        // through ParameterResolver's checks, while index 1 is read directly.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", variables, "$dstr$router$workspace", n5.n_2.class, 0);
        // A holder with only the router fails here, since elementAt has no element at index 1.
        Workspace workspace = (Workspace) variables.elementAt(1, td.t_2.a(Workspace.class));
        return new ProjectListPresenter(router, workspace,
                (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null),
                (ReviewRepository) scope.get(td.t_2.a(ReviewRepository.class), null, null));
    }

    public ProjectListPresenterFactory() {
        super(2);
    }
}
