/*
 * A new LorveZoPresenter is built on every request; Koin invokes l with the scope and the call's
 * parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.ui.screen.activity.dialog.LorveZoPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import repository3.ContentLoader;

/**
 * Builds a LorveZoPresenter. The router comes from the call parameters, and the repository and
 * analytics come from the scope.
 */
public final class LorveZoPresenterFactory extends td.j_2 implements sd.p_2 {
    public static final LorveZoPresenterFactory instance = new LorveZoPresenterFactory();

    @Override
    public Object l(Object $this$factory, Object it) {
        Scope scope = (Scope) $this$factory;
        // Only index 0 is read, so callers must pass the router first; a missing element makes
        // Koin's elementAt fail before the presenter exists.
        n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(scope, "$this$factory", (ParametersHolder) it, "$dstr$router", n5.n_2.class, 0);
        // ContentLoader and FirebaseAnalytics are fetched with no qualifier and no parameters, so
        // each needs an unqualified definition in a loaded module.
        return new LorveZoPresenter(router, (ContentLoader) scope.get(td.t_2.a(ContentLoader.class), null, null),
                (FirebaseAnalytics) scope.get(td.t_2.a(FirebaseAnalytics.class), null, null));
    }

    public LorveZoPresenterFactory() {
        super(2);
    }
}
