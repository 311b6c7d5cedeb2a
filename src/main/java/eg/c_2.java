package eg;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Retrofit's {@link CallAdapter} whose adapt is implemented as b and responseType as a.
 */
public interface c_2<R, T> extends CallAdapter<R, T> {
    T b(Call<R> call);

    Type a();

    @Override
    default T adapt(Call<R> call) {
        return b(call);
    }

    @Override
    default Type responseType() {
        return a();
    }
}
