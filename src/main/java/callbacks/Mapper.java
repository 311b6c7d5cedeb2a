package callbacks;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava's {@link Function} under the name the merged mapper classes implement.
 */
public interface Mapper<T, R> extends Function<T, R> {
}
