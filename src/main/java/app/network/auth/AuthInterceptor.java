package app.network.auth;

import ie.d0_2;
import ie.g0_2;
import ie.h0_2;
import ie.p_2;
import ie.w_2;
import ie.x_2;
import ie.y_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import je.c_2;

import kd.l_2;

import ne.g_2;

import x7.e_2;

public final class AuthInterceptor implements y_2 {
    @Override // ie.y_2
    public h0_2 a(y_2.a_2 chain) {
        g_2 realChain = (g_2) chain;
        d0_2 request = realChain.f;
        Objects.requireNonNull(request);
        new LinkedHashMap();
        x_2 url = request.b;
        String method = request.c;
        g0_2 body = request.e;
        // The copy gets its own map, so later changes never touch the original request's map.
        Map linkedHashMap = request.f.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f);
        w_2.a_2 headersBuilder = request.d.i();
        Charset ISO_8859_1 = StandardCharsets.ISO_8859_1;
        e_2.e(ISO_8859_1, "ISO_8859_1");
        String credential = p_2.a("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET", ISO_8859_1);
        e_2.f(credential, "value");
        headersBuilder.a("Authorization", credential);
        // A request without a url stops here instead of reaching the next handler.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        w_2 headers = headersBuilder.c();
        byte[] emptyBytes = c_2.a;
        // An empty map becomes the shared l_2.n; any other map is wrapped read-only.
        Map unmodifiableMap = linkedHashMap.isEmpty() ? l_2.n : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
        e_2.e(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
        return realChain.c(new d0_2(url, method, headers, body, unmodifiableMap));
    }
}
