/*
 * Creates a new CommitDetailsPresenter per call from two caller parameters, a router at index 0
 * and CommitDetailsArgs at index 1. It adds FirebaseAnalytics, UserRepository and
 * PullRequestRepository resolved from the Koin scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.args.CommitDetailsArgs;
import com.lanvora.bitbuckler.ui.screen.commit.CommitDetailsPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.UserRepository;
import repository.PullRequestRepository;

public final class CommitDetailsPresenterDefinition extends td.j_2 implements sd.p_2 {

    public static final CommitDetailsPresenterDefinition INSTANCE = new CommitDetailsPresenterDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        // The caller must pass the router first and the commit arguments second; both indexes used
        // here are fixed.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", params,
                "$dstr$router$commitDetailsArgs", n5.n_2.class, 0);
        // Read with CommitDetailsArgs as the expected type; a call with fewer than two parameters
        // fails at this lookup.
        CommitDetailsArgs commitDetailsArgs = (CommitDetailsArgs) params.elementAt(1, td.t_2.a(CommitDetailsArgs.class));

        // Arguments follow the constructor's order: the two caller values first, then the three
        // scope lookups.
        return new CommitDetailsPresenter(
                router,
                commitDetailsArgs,
                (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null),
                (UserRepository) scope.get(td.t_2.a(UserRepository.class), null, null),
                (PullRequestRepository) scope.get(td.t_2.a(PullRequestRepository.class), null, null)
        );
    }

    public CommitDetailsPresenterDefinition() {
        super(2);
    }
}
