/*
 * Creates a BranchListPresenter for each Koin factory request, combining two caller-supplied
 * parameters with the scope's unqualified FirebaseAnalytics and BranchRepository.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.ui.screen.repository.details.branches.BranchListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.BranchRepository;

public final class BranchListPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final BranchListPresenterFactory INSTANCE = new BranchListPresenterFactory();

 public BranchListPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Callers must pass parameters in order: the n5.n_2 value at index 0, handed to
  // ParameterResolver, then the Slugs at index 1; a non-Slugs value there makes the cast on the
  // next line throw ClassCastException.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$slugs", n5.n_2.class, 0);
  Slugs slugs = (Slugs) it.elementAt(1, td.t_2.a(Slugs.class));
  return new BranchListPresenter(router, slugs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (BranchRepository) single.get(td.t_2.a(BranchRepository.class), null, null));
 }
}
