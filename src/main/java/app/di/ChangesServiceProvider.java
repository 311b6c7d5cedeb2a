/*
 * Supplies a WorkspaceSizeRepository singleton wired to four unqualified scope dependencies: the
 * BitbucketService, a WorkspaceSizeDao, the AppRunStore and the SecureAccountStore.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.bitbucket.api.BitbucketService;
import app.data.dao.WorkspaceSizeDao;
import app.storage.AppRunStore;
import app.storage.SecureAccountStore;
import repository.WorkspaceSizeRepository;

public final class ChangesServiceProvider extends td.j_2 implements sd.p_2 {
 public static final ChangesServiceProvider INSTANCE = new ChangesServiceProvider();

 public ChangesServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // All four lookups run when the single is first built; a missing definition for any of them
  // makes that resolution fail and no repository is created.
  return new WorkspaceSizeRepository((BitbucketService) single.get(td.t_2.a(BitbucketService.class), null, null), (WorkspaceSizeDao) single.get(td.t_2.a(WorkspaceSizeDao.class), null, null), (AppRunStore) single.get(td.t_2.a(AppRunStore.class), null, null), (SecureAccountStore) single.get(td.t_2.a(SecureAccountStore.class), null, null));
 }
}
