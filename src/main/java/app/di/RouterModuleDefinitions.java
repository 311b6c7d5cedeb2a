package app.di;

/**
 * Registers four Singleton n5.d_2 definitions in the root scope: one unqualified and one for each
 * tab qualifier.
 */
public final class RouterModuleDefinitions extends td.j_2 implements sd.l_2 {
 public static final RouterModuleDefinitions routerModuleDefinitionsFactory = new RouterModuleDefinitions();

 public RouterModuleDefinitions() {
  super(1);
 }

 @Override
 public Object invoke(Object receiver) {
  yf.a_2 module = (yf.a_2) receiver;
  x7.e_2.f(module, "$this$module");
  RouterProvider routerProvider = RouterProvider.INSTANCE;
  uf.c_2 kind = uf.c_2.Singleton;
  bg.a_2 scopeRegistry = bg.a_2.e;
  ag.b_2 rootScope = bg.a_2.f;
  kd.k_2 secondaryTypes = kd.k_2.n;
  // A look-up of n5.d_2 without a qualifier receives this definition.
  uf.a_2 defaultDefinition = new uf.a_2<>(rootScope, td.t_2.a(n5.d_2.class), null, routerProvider, kind, secondaryTypes);
  wf.c_2 defaultFactory = DefinitionFactory.create(defaultDefinition, module, com.google.android.material.internal.a_2.D(defaultDefinition.b, null, rootScope), false);
  // A factory joins module.b only when module.a is true.
  if (module.a) {
   module.b.add(defaultFactory);
  }
  // Qualifier strings must match the names used at look-up; each tab then gets a router separate
  // from the others.
  ag.b_2 activityQualifier = o8.a_2.r("ActivityTabFragment");
  RouterProviderBranches activityProvider = RouterProviderBranches.INSTANCE;
  uf.a_2 activityDefinition = new uf.a_2<>(rootScope, td.t_2.a(n5.d_2.class), activityQualifier, activityProvider, kind, secondaryTypes);
  wf.c_2 activityFactory = DefinitionFactory.create(activityDefinition, module, com.google.android.material.internal.a_2.D(activityDefinition.b, activityQualifier, rootScope), false);
  if (module.a) {
   module.b.add(activityFactory);
  }
  ag.b_2 workspacesQualifier = o8.a_2.r("WorkspacesTabFragment");
  RouterProviderIssues workspacesProvider = RouterProviderIssues.INSTANCE;
  uf.a_2 workspacesDefinition = new uf.a_2<>(rootScope, td.t_2.a(n5.d_2.class), workspacesQualifier, workspacesProvider, kind, secondaryTypes);
  wf.c_2 workspacesFactory = DefinitionFactory.create(workspacesDefinition, module, com.google.android.material.internal.a_2.D(workspacesDefinition.b, workspacesQualifier, rootScope), false);
  if (module.a) {
   module.b.add(workspacesFactory);
  }
  ag.b_2 accountQualifier = o8.a_2.r("AccountTabFragment");
  RouterProviderAccount accountProvider = RouterProviderAccount.INSTANCE;
  uf.a_2 accountDefinition = new uf.a_2<>(rootScope, td.t_2.a(n5.d_2.class), accountQualifier, accountProvider, kind, secondaryTypes);
  wf.c_2 accountFactory = DefinitionFactory.create(accountDefinition, module, com.google.android.material.internal.a_2.D(accountDefinition.b, accountQualifier, rootScope), false);
  if (module.a) {
   module.b.add(accountFactory);
  }
  return jd.m_2.a;
 }
}
