package app.di;

import app.bitbucket.api.BitbucketService;

/**
 * Builds the BitbucketService that most repositories in this package depend on.
 */
public final class ApiClientProvider extends td.j_2 implements sd.p_2 {
 public static final ApiClientProvider INSTANCE = new ApiClientProvider();

 public ApiClientProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  cg.a_2 single = (cg.a_2) receiver;
  zf.a_2 it = (zf.a_2) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  ag.b_2 clientQualifier = o8.a_2.r("bit");
  // The client must be registered under the "bit" qualifier; an unqualified registration does not
  // satisfy this look-up.
  ie.b0_2 client = (ie.b0_2) single.a(td.t_2.a(ie.b0_2.class), clientQualifier, null);
  ab.i_2 gson = (ab.i_2) single.a(td.t_2.a(ab.i_2.class), null, null);
  yf.a_2 networkModule = NetworkModule.networkModule;
  x7.e_2.f(client, "client");
  x7.e_2.f(gson, "gson");
  eg.z_2.b_2 builder = new eg.z_2.b_2();
  builder.a("https://api.bitbucket.org/");
  builder.b = client;
  gg.a_2 converterFactory = new gg.a_2(gson);
  // The converter and call adapter factories are added before the build, so the created service
  // uses both.
  builder.d.add(converterFactory);
  fg.g_2 callAdapterFactory = new fg.g_2(null, true);
  builder.e.add(callAdapterFactory);
  Object create = builder.b().b(BitbucketService.class);
  x7.e_2.e(create, "Builder()\n        .baseU\u2026reate(BitApi::class.java)");
  return (BitbucketService) create;
 }
}
