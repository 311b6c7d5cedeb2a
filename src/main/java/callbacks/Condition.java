package callbacks;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * RxJava's {@link Predicate} under the name TabSelector implements.
 */
public interface Condition<T> extends Predicate<T> {
}
