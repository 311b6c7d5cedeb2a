/*
 * Creates a PullRequestDetailsPresenter per factory request from a caller-supplied n5.n_2 value
 * and PullRequestArgs, plus five unqualified scope lookups: FirebaseAnalytics, Gson,
 * UserRepository, SettingsRepository and ProfileRepository.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.ui.screen.pullrequest.PullRequestDetailsPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.ProfileRepository;
import repository.SettingsRepository;
import repository.UserRepository;

import com.google.gson.Gson;

public final class PullRequestDetailsPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final PullRequestDetailsPresenterFactory INSTANCE = new PullRequestDetailsPresenterFactory();

 public PullRequestDetailsPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Index 0 goes to ParameterResolver with n5.n_2.class, and index 1 must hold the
  // PullRequestArgs, or the cast on the next line throws ClassCastException.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$pullRequestArgs", n5.n_2.class, 0);
  PullRequestArgs pullRequestArgs = (PullRequestArgs) it.elementAt(1, td.t_2.a(PullRequestArgs.class));
  // Gson is resolved without a qualifier, the same lookup ApiClientProvider makes for the
  // service's converter.
  return new PullRequestDetailsPresenter(router, pullRequestArgs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (Gson) single.get(td.t_2.a(Gson.class), null, null), (UserRepository) single.get(td.t_2.a(UserRepository.class), null, null), (SettingsRepository) single.get(td.t_2.a(SettingsRepository.class), null, null), (ProfileRepository) single.get(td.t_2.a(ProfileRepository.class), null, null));
 }
}
