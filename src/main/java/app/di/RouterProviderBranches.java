/*
 * Backs the "ActivityTabFragment" n5.d_2 singleton by calling RouterModule.createRouter, so that
 * name gets its own n5.n_2, separate from the other tab keys.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RouterProviderBranches extends td.j_2 implements sd.p_2 {
 public static final RouterProviderBranches INSTANCE = new RouterProviderBranches();

 public RouterProviderBranches() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  return RouterModule.createRouter();
 }
}
