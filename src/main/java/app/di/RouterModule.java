/*
 * Holds the router Koin module and createRouter, which on each call builds a new n5.n_2 and wraps
 * it in a new n5.d_2 with null as the second argument.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RouterModule {
 public static final Module routerModule = ModuleKt.module(false, RouterModuleDefinitions.routerModuleDefinitionsFactory);

 public static final n5.d_2<n5.n_2> createRouter() {
  n5.n_2 router = new n5.n_2();
  x7.e_2.f(router, "customRouter");
  return new n5.d_2<>(router, null);
 }
}
