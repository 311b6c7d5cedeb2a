/*
 * Wraps a Reactive Streams publisher so that a slow subscriber gets only the newest item not yet
 * delivered, and older undelivered items are dropped.
 */
package xc;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * source.onBackpressureLatest() under its own name.
 */
public final class c_2<T> extends Flowable<T> {
    public final Publisher<T> source;

    public c_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.fromPublisher(source).onBackpressureLatest().subscribe(subscriber);
    }
}
