/*
 * A Single that hands each subscriber the value given at construction and succeeds with it at
 * once.
 */
package zc;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Single.just(value) under its own name.
 */
public final class c_2<T> extends Single<T> {
    public final T value;

    public c_2(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.just(value).subscribe(observer);
    }
}
