/*
 * Supplies a ContentLoaderImpl singleton built from the Context captured when this provider was
 * constructed, rather than from anything in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import repository3.ContentLoaderImpl;

public final class ContextServiceProvider extends td.j_2 implements sd.p_2 {
 /**
  * Kept for the provider's lifetime and passed unchanged to every ContentLoaderImpl this provider
  * creates.
  */
 public final Context context;

 public ContextServiceProvider(Context context) {
  super(2);
  this.context = context;
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  return new ContentLoaderImpl(this.context);
 }
}
