/*
 * Fills a Koin module with one singleton: a TemplateResolver whose instances come from
 * AccountRepositoryFactory. invoke receives the module, builds the bean definition, and saves it
 * through SingleRegistrar under its index key. It queues that singleton for creation at startup
 * only when the module asks for eager instances.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import app.template.TemplateResolver;

public final class AccountModuleDefinition extends td.j_2 implements sd.l_2 {
    public static final AccountModuleDefinition instance = new AccountModuleDefinition();

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        x7.e_2.f(module, "$this$module");
        AccountRepositoryFactory accountRepositoryFactory = AccountRepositoryFactory.instance;
        Kind kind = Kind.Singleton;
        bg.a_2 rootScope = bg.a_2.e;
        StringQualifier qualifier = bg.a_2.f;
        kd.k_2 options = kd.k_2.n;

        BeanDefinition definition = new BeanDefinition<>(qualifier, td.t_2.a(TemplateResolver.class), null, accountRepositoryFactory, kind, options);
        // The key is built from the primary type, a null qualifier and the same scope qualifier as
        // the definition, so a scope.get for TemplateResolver with no qualifier finds it; changing
        // the qualifier on one side alone breaks that lookup.
        SingleInstanceFactory definitionFactory = SingleRegistrar.registerSingle(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier), false);
        // Created eagerly when the module asks for it
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(definitionFactory);
        }

        return jd.m_2.a;

    }

    public AccountModuleDefinition() {
        super(1);
    }
}
