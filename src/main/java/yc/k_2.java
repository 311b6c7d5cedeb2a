/*
 * An Observable that gives each subscriber the one value fixed at construction and then completes.
 */
package yc;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observable.just(value) under its own name.
 */
public final class k_2<T> extends Observable<T> {
    public final T value;

    public k_2(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.just(value).subscribe(observer);
    }
}
