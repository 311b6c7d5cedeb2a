/*
 * Builds the instance for the unqualified n5.d_2 singleton by delegating to
 * RouterModule.createRouter, without reading anything from the scope or the parameters.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RouterProvider extends td.j_2 implements sd.p_2 {
 public static final RouterProvider INSTANCE = new RouterProvider();

 public RouterProvider() {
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
