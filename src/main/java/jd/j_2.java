// Stands for kotlin.SynchronizedLazyImpl (not reachable from Java): the Lazy made by kotlin.LazyKt.lazy, handed on to.
package jd;

import kotlin.Lazy;

public final class j_2<T> implements d_2<T> {

    private final Lazy<T> lazy;

    j_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
