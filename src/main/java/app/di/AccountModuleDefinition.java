package app.di;

import app.template.TemplateResolver;

/**
 * Declares one singleton under the root qualifier: the TemplateResolver built by
 * AccountRepositoryFactory.
 */
public final class AccountModuleDefinition extends td.j_2 implements sd.l_2 {
    public static final AccountModuleDefinition instance = new AccountModuleDefinition();

    @Override
    public Object invoke(Object o) {
        yf.a_2 module = (yf.a_2) o;
        x7.e_2.f(module, "$this$module");
        AccountRepositoryFactory accountRepositoryFactory = AccountRepositoryFactory.instance;
        uf.c_2 kind = uf.c_2.Singleton;
        bg.a_2 rootScope = bg.a_2.e;
        ag.b_2 qualifier = bg.a_2.f;
        kd.k_2 options = kd.k_2.n;

        uf.a_2 definition = new uf.a_2<>(qualifier, td.t_2.a(TemplateResolver.class), null, accountRepositoryFactory, kind, options);
        // The registration key combines the bound type, no name and the root qualifier.
        wf.c_2 definitionFactory = SingleRegistrar.registerSingle(definition, module, com.google.android.material.internal.a_2.D(definition.b, null, qualifier), false);
        // Created eagerly when the module asks for it
        if (module.a) {
            module.b.add(definitionFactory);
        }

        return jd.m_2.a;

    }

    public AccountModuleDefinition() {
        super(1);
    }
}
