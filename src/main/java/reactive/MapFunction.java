package reactive;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava's {@link Function} under the name the merged mapper classes implement (their map and
 * flatMap kinds).
 */
public interface MapFunction<T, R> extends Function<T, R> {
}
