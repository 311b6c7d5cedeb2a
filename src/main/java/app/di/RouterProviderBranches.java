package app.di;

/**
 * Registered under the ActivityTabFragment qualifier; each call yields a separate router from
 * createRouter.
 */
public final class RouterProviderBranches extends td.j_2 implements sd.p_2 {
 public static final RouterProviderBranches INSTANCE = new RouterProviderBranches();

 public RouterProviderBranches() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  cg.a_2 single = (cg.a_2) receiver;
  zf.a_2 it = (zf.a_2) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  return RouterModule.createRouter();
 }
}
