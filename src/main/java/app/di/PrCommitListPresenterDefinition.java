/*
 * Creates a new PrCommitListPresenter per call from two caller parameters, a router at index 0 and
 * PullRequestArgs at index 1. It adds FirebaseAnalytics and SettingsRepository resolved from the
 * Koin scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.ui.screen.pullrequest.commits.PrCommitListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.SettingsRepository;

public final class PrCommitListPresenterDefinition extends td.j_2 implements sd.p_2 {

    public static final PrCommitListPresenterDefinition INSTANCE = new PrCommitListPresenterDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        // Callers must pass the router first and the pull request arguments second; both indexes
        // are fixed.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", params,
                "$dstr$router$pullRequestArgs", n5.n_2.class, 0);
        // Read with PullRequestArgs as the expected type; a call with fewer than two parameters
        // fails at this lookup.
        PullRequestArgs pullRequestArgs = (PullRequestArgs) params.elementAt(1, td.t_2.a(PullRequestArgs.class));

        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null);
        // Koin's scope.get throws if either type has no definition in this scope.
        SettingsRepository settingsRepository = (SettingsRepository) scope.get(td.t_2.a(SettingsRepository.class), null, null);

        return new PrCommitListPresenter(
                router,
                pullRequestArgs,
                firebaseAnalytics,
                settingsRepository
        );
    }

    public PrCommitListPresenterDefinition() {
        super(2);
    }
}
