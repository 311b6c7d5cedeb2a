/*
 * Creates an IssueDetailsPresenter per factory request, joining a caller-supplied n5.n_2 value and
 * IssueArgs with the scope's FirebaseAnalytics and IssueRepository.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.args.IssueArgs;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.details.IssueDetailsPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.IssueRepository;

public final class IssueDetailsPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final IssueDetailsPresenterFactory INSTANCE = new IssueDetailsPresenterFactory();

 public IssueDetailsPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Callers pass the n5.n_2 value first, which ParameterResolver receives with index 0, and the
  // IssueArgs second; a different type at index 1 makes the next cast throw ClassCastException.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$issueArgs", n5.n_2.class, 0);
  IssueArgs issueArgs = (IssueArgs) it.elementAt(1, td.t_2.a(IssueArgs.class));
  return new IssueDetailsPresenter(router, issueArgs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (IssueRepository) single.get(td.t_2.a(IssueRepository.class), null, null));
 }
}
