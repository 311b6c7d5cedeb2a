package eg;

import java.util.List;

import okhttp3.Call;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit under its own name: b creates a service. {@link b_2} is its Builder, whose call
 * factory and factory lists the caller fills in directly.
 */
public final class z_2 {
    public final Retrofit retrofit;

    public z_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b_2 {
        public final Retrofit.Builder builder = new Retrofit.Builder();

        /** The call factory, usually the OkHttpClient. */
        public Call.Factory b;

        public final List<Converter.Factory> d = builder.converterFactories();

        public final List<CallAdapter.Factory> e = builder.callAdapterFactories();

        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public z_2 b() {
            if (b != null) {
                builder.callFactory(b);
            }
            return new z_2(builder.build());
        }
    }
}
