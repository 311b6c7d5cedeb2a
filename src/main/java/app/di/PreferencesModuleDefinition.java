/*
 * Fills a Koin module with two singletons: an AppRunStore made by AppRunStoreFactory and a
 * SharedPreferences made by AppPreferencesFactory. Both definitions share the same scope
 * qualifier, kind and options. Each is saved through SingleRegistrar under a key from its primary
 * type with no qualifier, and each is queued for startup creation only when the module asks for
 * it.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import android.content.SharedPreferences;

import app.storage.AppRunStore;

public final class PreferencesModuleDefinition extends td.j_2 implements sd.l_2 {
    public static final PreferencesModuleDefinition instance = new PreferencesModuleDefinition();

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        x7.e_2.f(module, "$this$module");

        AppRunStoreFactory factory = AppRunStoreFactory.instance;
        Kind kind = Kind.Singleton;
        bg.a_2 rootScope = bg.a_2.e;
        StringQualifier qualifier = bg.a_2.f;
        kd.k_2 options = kd.k_2.n;

        BeanDefinition definition = new BeanDefinition<>(qualifier, td.t_2.a(AppRunStore.class), null, factory, kind, options);
        SingleInstanceFactory definitionFactory = SingleRegistrar.registerSingle(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), false);
        // Created eagerly when the module asks for it
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(definitionFactory);
        }

        AppPreferencesFactory appPreferencesFactory = AppPreferencesFactory.instance;
        // SharedPreferences is the primary type here, so an unqualified lookup for
        // SharedPreferences resolves through this key to the app_preferences file opened by
        // AppPreferencesFactory.
        BeanDefinition definitionSharedPreferences = new BeanDefinition<>(qualifier, td.t_2.a(SharedPreferences.class), null, appPreferencesFactory, kind, options);

        SingleInstanceFactory sharedPreferencesFactory = SingleRegistrar.registerSingle(definitionSharedPreferences, module, BeanDefinitionKt.indexKey(definitionSharedPreferences.getPrimaryType(), null, qualifier), false);
        // Repeats the eager check for the second factory, so each singleton is queued on its own.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(sharedPreferencesFactory);
        }

        return jd.m_2.a;
    }

    public PreferencesModuleDefinition() {
        super(1);
    }
}
