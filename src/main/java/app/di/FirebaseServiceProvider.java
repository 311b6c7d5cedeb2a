/*
 * Supplies an AuthInterceptor singleton from the scope's unqualified FirebaseAnalytics and
 * AuthRepository; CommitServiceProvider builds such an AuthRepository, pulling in the AuthApi and
 * SecureAccountStore in turn.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.auth.AuthInterceptor;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.AuthRepository;

public final class FirebaseServiceProvider extends td.j_2 implements sd.p_2 {
 public static final FirebaseServiceProvider INSTANCE = new FirebaseServiceProvider();

 public FirebaseServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  return new AuthInterceptor((FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (AuthRepository) single.get(td.t_2.a(AuthRepository.class), null, null));
 }
}
