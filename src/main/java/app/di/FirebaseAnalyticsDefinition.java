/*
 * Returns one process-wide FirebaseAnalytics instance. It is kept in the static field g9.a_2.a and
 * created on first use from firebaseApp.a of the c9.d_2 instance.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsDefinition extends td.j_2 implements sd.p_2 {

    public static final FirebaseAnalyticsDefinition INSTANCE = new FirebaseAnalyticsDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        Module module = AppModule.module;
        FirebaseAnalytics cached = g9.a_2.a;
        // Lazily create the shared analytics instance with double-checked locking
        if (g9.a_2.a == null) {
            synchronized (g9.a_2.b) {
                // Checking again while holding g9.a_2.b stops two threads that both saw null from
                // creating two instances.
                if (g9.a_2.a == null) {
                    c9.d_2 firebaseApp = c9.d_2.b();
                    firebaseApp.a();
                    g9.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        // Read from the field, not the earlier local copy, so a value stored by another thread is
        // what gets returned.
        FirebaseAnalytics analytics = g9.a_2.a;
        x7.e_2.d(analytics);
        return analytics;
    }

    public FirebaseAnalyticsDefinition() {
        super(2);
    }
}
