package sc;

import io.reactivex.rxjava3.functions.Function3;

/**
 * RxJava's {@link Function3} whose apply is implemented as g.
 */
public interface c_2<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {
    R g(T1 t1, T2 t2, T3 t3);

    @Override
    default R apply(T1 t1, T2 t2, T3 t3) {
        return g(t1, t2, t3);
    }
}
