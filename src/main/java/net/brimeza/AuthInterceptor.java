/*
 * Adds the stored access token to every outgoing OkHttp request as a bearer Authorization header,
 * then passes the request down the chain. The token is read from AuthRepository on each call, so a
 * changed token is used from the next request on. When no token is stored, the request goes
 * through unchanged.
 */
package net.brimeza;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

import repository.AuthRepository;

public final class AuthInterceptor implements Interceptor {
   public final AuthRepository authRepository;

   public AuthInterceptor(AuthRepository authRepository) {
      this.authRepository = authRepository;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      RealInterceptorChain realChain = (RealInterceptorChain)chain;
      Request request = realChain.request();
      // Read per request rather than cached; a null result selects the pass-through branch below.
      String accessToken = this.authRepository.getAccessToken();
      Request requestWithToken;
      if (accessToken != null) {
         // Rebuilds the request with an "Authorization: Bearer <token>" header
         new LinkedHashMap();
         HttpUrl url = request.url();
         String method = request.method();
         RequestBody body = request.body();
         Map tags;
         // Non-empty tags are copied into a new mutable map, so the rebuilt request does not share
         // the original's map.
         if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap();
         } else {
            Map requestTags = request.getTags$okhttp();
            tags = new LinkedHashMap(requestTags);
         }

         Headers.Builder headersBuilder = request.headers().newBuilder();
         String authorization = "Bearer " + accessToken;
         // set replaces any Authorization header already on the request, so the result carries
         // exactly one; an existing "Bearer old" becomes "Bearer " plus the current token.
         headersBuilder.set("Authorization", authorization);
         if (url == null) {
            throw new IllegalStateException("url == null".toString());
         }

         Headers headers = headersBuilder.build();
         byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
         Map immutableTags;
         // An empty tag map becomes the shared empty map; otherwise the Request gets a read-only
         // copy.
         if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
         } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
         }

         requestWithToken = new Request(url, method, headers, body, immutableTags);
      } else {
         requestWithToken = request;
      }

      // The rebuilt or the original request continues down the chain, and its response is returned
      // as is.
      Response response = realChain.proceed(requestWithToken);
      return response;
   }
}
