/*
 * Registers four singleton definitions of n5.d_2 in the given module, all under the scope
 * qualifier held in rootScope: one unqualified and three named "ActivityTabFragment",
 * "WorkspacesTabFragment" and "AccountTabFragment". Every provider calls
 * RouterModule.createRouter, so each key gets its own n5.d_2 and n5.n_2 instead of sharing one,
 * and a lookup picks an instance by its qualifier. Each registration follows one pattern:
 * definition, SingleRegistrar with an index key, then eager listing only if createdAtStart is set.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

public final class RouterModuleDefinitions extends td.j_2 implements sd.l_2 {
 public static final RouterModuleDefinitions routerModuleDefinitionsFactory = new RouterModuleDefinitions();

 public RouterModuleDefinitions() {
  super(1);
 }

 @Override
 public Object invoke(Object receiver) {
  Module module = (Module) receiver;
  x7.e_2.f(module, "$this$module");
  RouterProvider routerProvider = RouterProvider.INSTANCE;
  Kind kind = Kind.Singleton;
  bg.a_2 scopeRegistry = bg.a_2.e;
  StringQualifier rootScope = bg.a_2.f;
  kd.k_2 secondaryTypes = kd.k_2.n;
  // The unqualified definition serves lookups of n5.d_2 that pass no name; its key is built with a
  // null qualifier to match.
  BeanDefinition defaultDefinition = new BeanDefinition<>(rootScope, td.t_2.a(n5.d_2.class), null, routerProvider, kind, secondaryTypes);
  SingleInstanceFactory defaultFactory = SingleRegistrar.registerSingle(defaultDefinition, module, BeanDefinitionKt.indexKey(defaultDefinition.getPrimaryType(), null, rootScope), false);
  // routerModule is built with createdAtStart false, so these eager branches add nothing there and
  // each n5.d_2 is created on its first lookup.
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(defaultFactory);
  }
  // RouterProviderBranches backs this name and RouterProviderIssues the workspaces name; every
  // provider makes the same createRouter call, so the pairing affects only which key each instance
  // is stored under.
  StringQualifier activityQualifier = QualifierKt.named("ActivityTabFragment");
  RouterProviderBranches activityProvider = RouterProviderBranches.INSTANCE;
  BeanDefinition activityDefinition = new BeanDefinition<>(rootScope, td.t_2.a(n5.d_2.class), activityQualifier, activityProvider, kind, secondaryTypes);
  SingleInstanceFactory activityFactory = SingleRegistrar.registerSingle(activityDefinition, module, BeanDefinitionKt.indexKey(activityDefinition.getPrimaryType(), activityQualifier, rootScope), false);
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(activityFactory);
  }
  StringQualifier workspacesQualifier = QualifierKt.named("WorkspacesTabFragment");
  RouterProviderIssues workspacesProvider = RouterProviderIssues.INSTANCE;
  BeanDefinition workspacesDefinition = new BeanDefinition<>(rootScope, td.t_2.a(n5.d_2.class), workspacesQualifier, workspacesProvider, kind, secondaryTypes);
  SingleInstanceFactory workspacesFactory = SingleRegistrar.registerSingle(workspacesDefinition, module, BeanDefinitionKt.indexKey(workspacesDefinition.getPrimaryType(), workspacesQualifier, rootScope), false);
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(workspacesFactory);
  }
  StringQualifier accountQualifier = QualifierKt.named("AccountTabFragment");
  RouterProviderAccount accountProvider = RouterProviderAccount.INSTANCE;
  BeanDefinition accountDefinition = new BeanDefinition<>(rootScope, td.t_2.a(n5.d_2.class), accountQualifier, accountProvider, kind, secondaryTypes);
  SingleInstanceFactory accountFactory = SingleRegistrar.registerSingle(accountDefinition, module, BeanDefinitionKt.indexKey(accountDefinition.getPrimaryType(), accountQualifier, rootScope), false);
  if (module.getCreatedAtStart()) {
   module.getEagerInstances().add(accountFactory);
  }
  return jd.m_2.a;
 }
}
