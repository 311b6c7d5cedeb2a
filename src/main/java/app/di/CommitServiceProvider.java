/*
 * Supplies an AuthRepository singleton built from the AuthApi and SecureAccountStore that the same
 * Koin scope resolves without qualifiers; injection parameters are ignored.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.auth2.AuthApi;
import app.storage.SecureAccountStore;
import repository.AuthRepository;

public final class CommitServiceProvider extends td.j_2 implements sd.p_2 {
 public static final CommitServiceProvider INSTANCE = new CommitServiceProvider();

 public CommitServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // A failed lookup of either dependency propagates out of l, so no AuthRepository is returned.
  return new AuthRepository((AuthApi) single.get(td.t_2.a(AuthApi.class), null, null), (SecureAccountStore) single.get(td.t_2.a(SecureAccountStore.class), null, null));
 }
}
