/*
 * Hands each Maybe observer straight to the wrapped source on subscription, adding no behavior of
 * its own.
 */
package app.lazy;

import pc.b_2;
import pc.e_2;

import io.reactivex.rxjava3.core.MaybeObserver;

public final class SourceHolder<T> extends b_2<T> {

    public final e_2<T> source;

    public SourceHolder(e_2<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
