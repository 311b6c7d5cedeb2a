package rx;

import io.reactivex.rxjava3.functions.Function3;

/**
 * RxJava's {@link Function3} whose apply is implemented as combine.
 */
public interface Combiner extends Function3<Object, Object, Object, Object> {
    Object combine(Object first, Object second, Object third);

    @Override
    default Object apply(Object first, Object second, Object third) {
        return combine(first, second, third);
    }
}
