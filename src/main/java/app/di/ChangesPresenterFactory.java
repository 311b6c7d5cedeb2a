/*
 * Creates a ChangesPresenter per factory request from two caller parameters plus four unqualified
 * scope lookups: FirebaseAnalytics, ChangesRepository, CommentRepository and TemplateResolver.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.template.TemplateResolver;
import com.lanvora.bitbuckler.model.entity.args.ChangesArgs;
import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.ChangesRepository;
import repository.CommentRepository;

public final class ChangesPresenterFactory extends td.j_2 implements sd.p_2 {
 public static final ChangesPresenterFactory INSTANCE = new ChangesPresenterFactory();

 public ChangesPresenterFactory() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  // Parameter order matters: index 0 goes through ParameterResolver as n5.n_2, and index 1 must be
  // the ChangesArgs, or the cast on the next line throws ClassCastException.
  n5.n_2 router = (n5.n_2) ParameterResolver.resolveParameter(single, "$this$factory", it, "$dstr$router$changesArgs", n5.n_2.class, 0);
  ChangesArgs changesArgs = (ChangesArgs) it.elementAt(1, td.t_2.a(ChangesArgs.class));
  // Each lookup is unqualified, so a dependency registered only under a name would not be found
  // here.
  return new ChangesPresenter(router, changesArgs, (FirebaseAnalytics) single.get(td.t_2.a(FirebaseAnalytics.class), null, null), (ChangesRepository) single.get(td.t_2.a(ChangesRepository.class), null, null), (CommentRepository) single.get(td.t_2.a(CommentRepository.class), null, null), (TemplateResolver) single.get(td.t_2.a(TemplateResolver.class), null, null));
 }
}
