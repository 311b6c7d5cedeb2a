package app.di;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.IssueRepository;
import repository.SettingsStore;
import repository.UserRepository;

/**
 * Builds an IssueListPresenter from a caller-supplied router and Slugs, plus four unqualified
 * dependencies: analytics, issues, settings and users.
 */
public final class IssueListPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final IssueListPresenterFactory INSTANCE = new IssueListPresenterFactory();

 public IssueListPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  cg.a_2 single = (cg.a_2) receiver;
  zf.a_2 it = (zf.a_2) parameters;
  // The router is parameter 0 and the Slugs parameter 1; callers must keep that order.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$slugs", n5.n_2.class, 0);
  Slugs slugs = (Slugs) it.a(1, td.t_2.a(Slugs.class));
  return new IssueListPresenter(router, slugs, (FirebaseAnalytics) single.a(td.t_2.a(FirebaseAnalytics.class), null, null), (IssueRepository) single.a(td.t_2.a(IssueRepository.class), null, null), (SettingsStore) single.a(td.t_2.a(SettingsStore.class), null, null), (UserRepository) single.a(td.t_2.a(UserRepository.class), null, null));
 }
}
