package app.di;

import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.ui.screen.pullrequest.commits.PrCommitListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.SettingsRepository;

/**
 * Factory definition that takes the router at parameter 0 and PullRequestArgs at parameter 1.
 * Analytics and the settings repository come from the scope.
 */
public final class PrCommitListPresenterDefinition extends td.j_2 implements sd.p_2 {

    public static final PrCommitListPresenterDefinition INSTANCE = new PrCommitListPresenterDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        cg.a_2 scope = (cg.a_2) receiver;
        zf.a_2 params = (zf.a_2) arguments;
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", params,
                "$dstr$router$pullRequestArgs", n5.n_2.class, 0);
        // The second positional parameter must be a PullRequestArgs, so callers must keep the
        // router-first order.
        PullRequestArgs pullRequestArgs = (PullRequestArgs) params.a(1, td.t_2.a(PullRequestArgs.class));

        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) scope.a(td.t_2.a(FirebaseAnalytics.class), null, null);
        SettingsRepository settingsRepository = (SettingsRepository) scope.a(td.t_2.a(SettingsRepository.class), null, null);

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
