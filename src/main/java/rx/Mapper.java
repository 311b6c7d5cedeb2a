package rx;

import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.Nullable;

/**
 * RxJava's {@link Function} from any value to any value, as DispatchFunction implements it.
 */
public interface Mapper extends Function<Object, Object> {
    @Override
    @Nullable
    Object apply(@Nullable Object value);
}
