/*
 * Creates an IssueListPresenter per factory request from a caller-supplied n5.n_2 value and Slugs,
 * plus four unqualified scope lookups: FirebaseAnalytics, IssueRepository, SettingsStore and
 * UserRepository.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.IssueRepository;
import repository.SettingsStore;
import repository.UserRepository;

public final class IssueListPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final IssueListPresenterFactory INSTANCE = new IssueListPresenterFactory();

 public IssueListPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Same two-parameter layout as the branch and pull request list factories: index 0 through
  // ParameterResolver, index 1 read directly as Slugs.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$slugs", n5.n_2.class, 0);
  Slugs slugs = (Slugs) it.elementAt(1, td.t_2.a(Slugs.class));
  // SettingsStore here is the type CommentServiceProvider builds from the AppRunStore.
  return new IssueListPresenter(router, slugs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (IssueRepository) single.get(td.t_2.a(IssueRepository.class), null, null), (SettingsStore) single.get(td.t_2.a(SettingsStore.class), null, null), (UserRepository) single.get(td.t_2.a(UserRepository.class), null, null));
 }
}
