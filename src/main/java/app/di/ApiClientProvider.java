/*
 * Builds the BitbucketService singleton: l pulls an OkHttpClient registered under the name "bit"
 * and the unqualified Gson from the calling Koin scope. It feeds both into a builder together with
 * Endpoints.apiBaseUrl(), and returns what that builder creates for BitbucketService.class.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import app.bitbucket.api.BitbucketService;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class ApiClientProvider extends td.j_2 implements sd.p_2 {
 public static final ApiClientProvider INSTANCE = new ApiClientProvider();

 public ApiClientProvider() {
  super(2);
 }

 @Override
 public Object l(Object receiver, Object parameters) {
  Scope single = (Scope) receiver;
  ParametersHolder it = (ParametersHolder) parameters;
  x7.e_2.f(single, "$this$single");
  x7.e_2.f(it, "it");
  // The client lookup is qualified, so only an OkHttpClient definition named "bit" satisfies it;
  // an unqualified OkHttpClient elsewhere in the graph is not picked up here.
  StringQualifier clientQualifier = QualifierKt.named("bit");
  OkHttpClient client = (OkHttpClient) single.get(td.t_2.a(OkHttpClient.class), clientQualifier, null);
  Gson gson = (Gson) single.get(td.t_2.a(Gson.class), null, null);
  Module networkModule = NetworkModule.networkModule;
  x7.e_2.f(client, "client");
  x7.e_2.f(gson, "gson");
  eg.z_2.b_2 builder = new eg.z_2.b_2();
  builder.a(app.network.Endpoints.apiBaseUrl());
  builder.b = client;
  gg.a_2 converterFactory = new gg.a_2(gson);
  builder.d.add(converterFactory);
  fg.g_2 callAdapterFactory = new fg.g_2(null, true);
  builder.e.add(callAdapterFactory);
  Object create = builder.b().b(BitbucketService.class);
  x7.e_2.e(create, "Builder()\n        .baseU\u2026reate(BitApi::class.java)");
  // The cast throws ClassCastException if the builder hands back anything other than a
  // BitbucketService.
  return (BitbucketService) create;
 }
}
