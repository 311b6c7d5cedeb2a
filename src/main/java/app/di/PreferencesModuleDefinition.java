package app.di;

import android.content.SharedPreferences;

import app.storage.AppRunStore;

/**
 * Declares two singletons under the root qualifier: the app run store and the plain
 * SharedPreferences.
 */
public final class PreferencesModuleDefinition extends td.j_2 implements sd.l_2 {
    public static final PreferencesModuleDefinition instance = new PreferencesModuleDefinition();

    @Override
    public Object invoke(Object o) {
        yf.a_2 module = (yf.a_2) o;
        x7.e_2.f(module, "$this$module");

        AppRunStoreFactory factory = AppRunStoreFactory.instance;
        uf.c_2 kind = uf.c_2.Singleton;
        bg.a_2 rootScope = bg.a_2.e;
        ag.b_2 qualifier = bg.a_2.f;
        kd.k_2 options = kd.k_2.n;

        uf.a_2 definition = new uf.a_2<>(qualifier, td.t_2.a(AppRunStore.class), null, factory, kind, options);
        // The registration key combines the bound type, no name and the root qualifier.
        wf.c_2 definitionFactory = SingleRegistrar.registerSingle(definition, module, com.google.android.material.internal.a_2.D(definition.b, null, qualifier), false);
        // Created eagerly when the module asks for it
        if (module.a) {
            module.b.add(definitionFactory);
        }

        AppPreferencesFactory appPreferencesFactory = AppPreferencesFactory.instance;
        // Any request for SharedPreferences gets the unencrypted "app_preferences" file, not the
        // encrypted one.
        uf.a_2 definitionSharedPreferences = new uf.a_2<>(qualifier, td.t_2.a(SharedPreferences.class), null, appPreferencesFactory, kind, options);

        wf.c_2 sharedPreferencesFactory = SingleRegistrar.registerSingle(definitionSharedPreferences, module, com.google.android.material.internal.a_2.D(definitionSharedPreferences.b, null, qualifier), false);
        // Same eager rule as above.
        if (module.a) {
            module.b.add(sharedPreferencesFactory);
        }

        return jd.m_2.a;
    }

    public PreferencesModuleDefinition() {
        super(1);
    }
}
