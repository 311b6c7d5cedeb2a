/*
 * Delivers a single source's success or error on the given scheduler instead of the thread that
 * produced it. The chain is built once and subscribed anew for each observer.
 */
package zc;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * source.observeOn(scheduler) under its own name.
 */
public final class f_2<T> extends Single<T> {
    public final Single<T> observed;

    public f_2(SingleSource<T> source, Scheduler scheduler) {
        this.observed = Single.wrap(source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        observed.subscribe(observer);
    }
}
