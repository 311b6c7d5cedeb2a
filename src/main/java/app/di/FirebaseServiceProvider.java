package app.di;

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
  cg.a_2 single = (cg.a_2) receiver;
  zf.a_2 it = (zf.a_2) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // Builds an AuthInterceptor from analytics and the AuthRepository, which CommitServiceProvider
  // supplies.
  return new AuthInterceptor((FirebaseAnalytics) single.a(td.t_2.a(FirebaseAnalytics.class), null, null), (AuthRepository) single.a(td.t_2.a(AuthRepository.class), null, null));
 }
}
