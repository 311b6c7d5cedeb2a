/*
 * Turns an observable source into a Completable that discards every item and passes on only
 * completion or the error, subscribing to the source again for each observer.
 */
package yc;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * source.ignoreElements() under its own name.
 */
public final class j_2<T> extends Completable {
    public final ObservableSource<T> source;

    public j_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Observable.wrap(source).ignoreElements().subscribe(observer);
    }
}
