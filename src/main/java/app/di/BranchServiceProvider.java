/*
 * Supplies a PullRequestRepository singleton built around the BitbucketService resolved from the
 * same Koin scope; no injection parameters are used.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.bitbucket.api.BitbucketService;
import repository.PullRequestRepository;

public final class BranchServiceProvider extends td.j_2 implements sd.p_2 {
 public static final BranchServiceProvider INSTANCE = new BranchServiceProvider();

 public BranchServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // Resolution fails if no unqualified BitbucketService definition is registered, and then no
  // repository is returned.
  return new PullRequestRepository((BitbucketService) single.get(td.t_2.a(BitbucketService.class), null, null));
 }
}
