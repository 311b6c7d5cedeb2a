// Stands for kotlin.LazyKt: lazy(...) handed on to it.
package jd;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class e_2 {

    /**
     * Wraps the Lazy built by LazyKt for this mode in j_2, so callers hold a d_2; the initializer
     * runs at the first getValue.
     */
    public static <T> d_2<T> a(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new j_2<>(LazyKt.lazy(mode, initializer));
    }

    /**
     * Uses Kotlin's default, synchronized mode.
     */
    public static <T> d_2<T> b(Function0<? extends T> initializer) {
        return new j_2<>(LazyKt.lazy(initializer));
    }

    private e_2() {
    }
}
