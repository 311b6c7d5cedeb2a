package app.di;

import app.storage.SecureAccountStore;

/**
 * Declares two singletons under the root qualifier: the secure account store and the encrypted
 * preferences.
 */
public final class SecurityModuleDefinition extends td.j_2 implements sd.l_2 {
    public static final SecurityModuleDefinition instance = new SecurityModuleDefinition();

    @Override
    public Object invoke(Object o) {
        yf.a_2 module = (yf.a_2) o;
        x7.e_2.f(module, "$this$module");

        SecureAccountStoreFactory secureAccountStoreFactory = SecureAccountStoreFactory.instance;
        uf.c_2 kind = uf.c_2.Singleton;
        bg.a_2 rootScope = bg.a_2.e;
        ag.b_2 qualifier = bg.a_2.f;
        kd.k_2 options = kd.k_2.n;

        uf.a_2 definition = new uf.a_2<>(qualifier, td.t_2.a(SecureAccountStore.class), null, secureAccountStoreFactory, kind, options);
        // The registration key combines the bound type, no name and the root qualifier.
        wf.c_2 definitionFactory = SingleRegistrar.registerSingle(definition, module, com.google.android.material.internal.a_2.D(definition.b, null, qualifier), false);
        // Created eagerly when the module asks for it
        if (module.a) {
            module.b.add(definitionFactory);
        }

        EncryptedPrefsFactory encryptedPrefsFactory = EncryptedPrefsFactory.instance;

        // Bound to d1.a_2, the type EncryptedPrefsFactory returns. This keeps it apart from the
        // plain SharedPreferences binding.
        uf.a_2 encryptedPrefsFactoryInstance = new uf.a_2<>(qualifier, td.t_2.a(d1.a_2.class), null, encryptedPrefsFactory, kind, options);
        wf.c_2 encryptedPrefsInstanceFactory = SingleRegistrar.registerSingle(encryptedPrefsFactoryInstance, module, com.google.android.material.internal.a_2.D(encryptedPrefsFactoryInstance.b, null, qualifier), false);
        // Same eager rule as above.
        if (module.a) {
            module.b.add(encryptedPrefsInstanceFactory);
        }

        return jd.m_2.a;
    }

    public SecurityModuleDefinition() {
        super(1);
    }
}
