/*
 * Reduces an observable source to a Single holding its one item. With a non-null default, an empty
 * source yields that default. With a null default, an empty source errors instead. Both forms
 * error when a second item arrives.
 */
package yc;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * source.single(defaultItem), or source.singleOrError() when defaultItem is null, under its own
 * name.
 */
public final class o_2<T> extends Single<T> {
    public final ObservableSource<T> source;
    public final T defaultItem;

    public o_2(ObservableSource<T> source, T defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable<T> upstream = Observable.wrap(source);
        (defaultItem == null ? upstream.singleOrError() : upstream.single(defaultItem)).subscribe(observer);
    }
}
