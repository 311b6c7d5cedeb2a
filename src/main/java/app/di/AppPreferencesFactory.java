/*
 * Supplies the plain SharedPreferences singleton for PreferencesModuleDefinition: it resolves the
 * Context from the scope and opens the app_preferences file in private mode.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferencesFactory extends td.j_2 implements sd.p_2 {
    public static final AppPreferencesFactory instance = new AppPreferencesFactory();

    @Override
    public Object l(Object $this$single, Object it) {
        Context context = (Context) SingleResolver.resolve((Scope) $this$single, "$this$single", (ParametersHolder) it, "it", Context.class, null, null);
        Module preferencesModule = PreferencesModule.preferencesModule;
        x7.e_2.f(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; Android returns the
        // same instance for the same name within a process.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", 0);
        x7.e_2.e(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public AppPreferencesFactory() {
        super(2);
    }
}
