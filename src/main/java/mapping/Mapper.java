package mapping;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava's {@link Function} whose apply is implemented as transform.
 */
public interface Mapper<T, R> extends Function<T, R> {
    R transform(T t);

    @Override
    default R apply(T t) {
        return transform(t);
    }
}
