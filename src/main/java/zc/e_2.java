/*
 * Maps a single source's success value through a function and passes errors through unchanged. j
 * exposes the result as an Observable that emits that one value and then completes.
 */
package zc;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * source.map(mapper) under its own name; j is toObservable.
 */
public final class e_2<T, R> extends Single<R> {
    public final Single<R> mapped;

    public e_2(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        // The chain is built once here; each subscription runs the source and the mapper afresh.
        this.mapped = Single.<T>wrap((SingleSource<T>) source).map(mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        mapped.subscribe(observer);
    }

    public Observable<R> j() {
        return toObservable();
    }
}
