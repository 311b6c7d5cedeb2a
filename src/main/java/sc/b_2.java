package sc;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava's {@link Consumer} whose accept is implemented as a.
 */
public interface b_2<T> extends Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}
