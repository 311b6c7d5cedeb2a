package app.di;

import com.lanvora.bitbuckler.model.entity.args.IssueArgs;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.details.IssueDetailsPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.IssueRepository;

/**
 * Builds an IssueDetailsPresenter from a caller-supplied router and IssueArgs, plus analytics and
 * the IssueRepository.
 */
public final class IssueDetailsPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final IssueDetailsPresenterFactory INSTANCE = new IssueDetailsPresenterFactory();

 public IssueDetailsPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  cg.a_2 single = (cg.a_2) receiver;
  zf.a_2 it = (zf.a_2) parameters;
  // The router is parameter 0 and the IssueArgs parameter 1; callers must keep that order.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$issueArgs", n5.n_2.class, 0);
  IssueArgs issueArgs = (IssueArgs) it.a(1, td.t_2.a(IssueArgs.class));
  return new IssueDetailsPresenter(router, issueArgs, (FirebaseAnalytics) single.a(td.t_2.a(FirebaseAnalytics.class), null, null), (IssueRepository) single.a(td.t_2.a(IssueRepository.class), null, null));
 }
}
