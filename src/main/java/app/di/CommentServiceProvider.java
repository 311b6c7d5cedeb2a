/*
 * Supplies a SettingsStore singleton whose only dependency is the AppRunStore resolved, without
 * qualifier, from the same Koin scope; no injection parameters are used.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.storage.AppRunStore;
import repository.SettingsStore;

public final class CommentServiceProvider extends td.j_2 implements sd.p_2 {
 public static final CommentServiceProvider INSTANCE = new CommentServiceProvider();

 public CommentServiceProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  return new SettingsStore((AppRunStore) single.get(td.t_2.a(AppRunStore.class), null, null));
 }
}
