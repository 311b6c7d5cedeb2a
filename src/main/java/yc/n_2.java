/*
 * Reduces an observable source to a Maybe that completes empty when the source has no items,
 * succeeds with the item when there is exactly one, and errors once a second item arrives.
 */
package yc;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * source.singleElement() under its own name.
 */
public final class n_2<T> extends Maybe<T> {
    public final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Observable.wrap(source).singleElement().subscribe(observer);
    }
}
