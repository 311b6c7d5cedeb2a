/*
 * Chains two Rx Singles: the constructor builds, with Single.wrap and flatMap, one Single that
 * passes the source's value to the mapper and subscribes to its result; each subscribe runs that
 * chain again.
 */
package pipeline;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * source.flatMap(mapper) under its own name.
 */
public final class PairedRequest<T, R> extends Single<R> {
    public final Single<R> flattened;

    public PairedRequest(SingleSource<? extends T> source,
            Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.flattened = Single.<T>wrap((SingleSource<T>) source).flatMap(mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        flattened.subscribe(observer);
    }
}
