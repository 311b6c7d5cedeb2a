package rx;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava's {@link Function} from any value to any value, as DispatchFunction implements it.
 */
public interface Mapper extends Function<Object, Object> {
    @Override
    Object apply(Object value);
}
