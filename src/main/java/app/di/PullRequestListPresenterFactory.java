/*
 * Creates a PullRequestListPresenter per factory request from a caller-supplied n5.n_2 value and
 * Slugs, plus the scope's FirebaseAnalytics, SettingsRepository and SettingsStore.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests.PullRequestListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.SettingsRepository;
import repository.SettingsStore;

public final class PullRequestListPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final PullRequestListPresenterFactory INSTANCE = new PullRequestListPresenterFactory();

 public PullRequestListPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Same parameter layout as the branch and issue list factories: the n5.n_2 value at index 0
  // through ParameterResolver, Slugs at index 1, which fails the cast below if it holds another
  // type.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$slugs", n5.n_2.class, 0);
  Slugs slugs = (Slugs) it.elementAt(1, td.t_2.a(Slugs.class));
  return new PullRequestListPresenter(router, slugs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (SettingsRepository) single.get(td.t_2.a(SettingsRepository.class), null, null), (SettingsStore) single.get(td.t_2.a(SettingsStore.class), null, null));
 }
}
