package sc;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * RxJava's {@link Predicate} under the name the project implements.
 */
public interface e_2<T> extends Predicate<T> {
}
