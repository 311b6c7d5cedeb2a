/*
 * Fills a Koin module with two singletons: a SecureAccountStore made by SecureAccountStoreFactory
 * and the encrypted preferences made by EncryptedPrefsFactory. Each definition is saved through
 * SingleRegistrar under a key built from its primary type, no qualifier and the shared scope
 * qualifier. Each is queued for startup only when the module requests eager creation.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import app.storage.SecureAccountStore;

public final class SecurityModuleDefinition extends td.j_2 implements sd.l_2 {
    public static final SecurityModuleDefinition instance = new SecurityModuleDefinition();

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        x7.e_2.f(module, "$this$module");

        SecureAccountStoreFactory secureAccountStoreFactory = SecureAccountStoreFactory.instance;
        Kind kind = Kind.Singleton;
        bg.a_2 rootScope = bg.a_2.e;
        StringQualifier qualifier = bg.a_2.f;
        kd.k_2 options = kd.k_2.n;

        BeanDefinition definition = new BeanDefinition<>(qualifier, td.t_2.a(SecureAccountStore.class), null, secureAccountStoreFactory, kind, options);
        SingleInstanceFactory definitionFactory = SingleRegistrar.registerSingle(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), false);
        // Created eagerly when the module asks for it
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(definitionFactory);
        }

        EncryptedPrefsFactory encryptedPrefsFactory = EncryptedPrefsFactory.instance;

        // The primary type is EncryptedSharedPreferences, so lookups must name that class. The
        // keystore and file work in EncryptedPrefsFactory runs when this singleton is created, on
        // first request or at start if the module is eager.
        BeanDefinition encryptedPrefsFactoryInstance = new BeanDefinition<>(qualifier, td.t_2.a(androidx.security.crypto.EncryptedSharedPreferences.class), null, encryptedPrefsFactory, kind, options);
        SingleInstanceFactory encryptedPrefsInstanceFactory = SingleRegistrar.registerSingle(encryptedPrefsFactoryInstance, module, BeanDefinitionKt.indexKey(encryptedPrefsFactoryInstance.getPrimaryType(), null, qualifier), false);
        // This singleton is queued separately from the account store, so with eager creation both
        // are built at start.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(encryptedPrefsInstanceFactory);
        }

        return jd.m_2.a;
    }

    public SecurityModuleDefinition() {
        super(1);
    }
}
