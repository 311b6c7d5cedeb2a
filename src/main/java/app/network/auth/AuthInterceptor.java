/*
 * Adds an Authorization header to each outgoing request and passes a rebuilt request down the
 * OkHttp chain. The method copies the original URL, method, body, headers and tags. It sets
 * Authorization to a credential built from the consumer key and secret strings with ISO-8859-1,
 * then hands the copy to proceed and returns the response unchanged. The original request object
 * is not modified.
 */
package app.network.auth;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import ie.p_2;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import je.c_2;

import kd.l_2;

import okhttp3.internal.http.RealInterceptorChain;

import x7.e_2;

public final class AuthInterceptor implements Interceptor {
    @Override // ie.y_2
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Objects.requireNonNull(request);
        new LinkedHashMap();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        // Tags are copied into a fresh map so the new request does not share the original
        // request's tag map.
        Map linkedHashMap = request.getTags$okhttp().isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.getTags$okhttp());
        Headers.Builder headersBuilder = request.headers().newBuilder();
        Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
        e_2.e(ISO_8859_1, "ISO_8859_1");
        String credential = p_2.a("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET", ISO_8859_1);
        e_2.f(credential, "value");
        // set replaces any Authorization header the request already carried rather than adding a
        // second one.
        headersBuilder.set("Authorization", credential);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = c_2.a;
        // With no tags, the shared l_2.n map is used; otherwise the new request gets an
        // unmodifiable copy of the tags.
        Map unmodifiableMap = linkedHashMap.isEmpty() ? l_2.n : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
        e_2.e(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
        return realChain.proceed(new Request(url, method, headers, body, unmodifiableMap));
    }
}
