/*
 * Creates a CommitListPresenter per factory request from a caller-supplied n5.n_2 value and
 * CommitsArgs, plus the scope's FirebaseAnalytics, RecentRepositoryStore and BranchRepository.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.entity.args.CommitsArgs;
import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.BranchRepository;
import repository.RecentRepositoryStore;

public final class CommitListPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final CommitListPresenterFactory INSTANCE = new CommitListPresenterFactory();

 public CommitListPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Index 0 is handed to ParameterResolver with n5.n_2.class; index 1 must hold the CommitsArgs,
  // otherwise the cast on the next line throws ClassCastException.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$commitsArgs", n5.n_2.class, 0);
  CommitsArgs commitsArgs = (CommitsArgs) it.elementAt(1, td.t_2.a(CommitsArgs.class));
  // RecentRepositoryStore and BranchRepository are unqualified lookups, so each resolves to the
  // default definition of its type.
  return new CommitListPresenter(router, commitsArgs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (RecentRepositoryStore) single.get(td.t_2.a(RecentRepositoryStore.class), null, null), (BranchRepository) single.get(td.t_2.a(BranchRepository.class), null, null));
 }
}
