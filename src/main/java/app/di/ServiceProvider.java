/*
 * Supplies a WorkspaceRepository singleton from two unqualified scope lookups, the
 * BitbucketService and a WorkspaceDao, with no injection parameters used.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.bitbucket.api.BitbucketService;
import dao.WorkspaceDao;
import repository.WorkspaceRepository;

public final class ServiceProvider extends td.j_2 implements sd.p_2 {
 public static final ServiceProvider INSTANCE = new ServiceProvider();

 public ServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // This WorkspaceDao comes from package dao, not from app.data.dao, which holds the
  // WorkspaceSizeDao used by ChangesServiceProvider.
  return new WorkspaceRepository((BitbucketService) single.get(td.t_2.a(BitbucketService.class), null, null), (WorkspaceDao) single.get(td.t_2.a(WorkspaceDao.class), null, null));
 }
}
