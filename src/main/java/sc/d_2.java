package sc;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava's {@link Function} whose apply is implemented as a.
 */
public interface d_2<T, R> extends Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) {
        return a(t);
    }
}
