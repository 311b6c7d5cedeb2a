/*
 * Supplies a FileContentRepository singleton built around the BitbucketService resolved, without
 * qualifier, from the same Koin scope; injection parameters go unused.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.bitbucket.api.BitbucketService;
import repository.FileContentRepository;

public final class RepositoryServiceProvider extends td.j_2 implements sd.p_2 {
 public static final RepositoryServiceProvider INSTANCE = new RepositoryServiceProvider();

 public RepositoryServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // A failing BitbucketService lookup propagates out of l, so no repository is returned.
  return new FileContentRepository((BitbucketService) single.get(td.t_2.a(BitbucketService.class), null, null));
 }
}
