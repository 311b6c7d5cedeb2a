package ue;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp's HttpLoggingInterceptor under its own name. The level is the field b (a_3 names the
 * real levels) and is read on every request.
 */
public final class a_2 implements Interceptor {
    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }

    public final HttpLoggingInterceptor interceptor;

    public a_3 b = a_3.NONE;

    /**
     * The logger is used unless bit 0 of mask is set, in which case the default logger is.
     */
    public a_2(HttpLoggingInterceptor.Logger logger, int mask) {
        this.interceptor = (mask & 1) != 0 ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        interceptor.level(HttpLoggingInterceptor.Level.valueOf(b.name()));
        return interceptor.intercept(chain);
    }
}
