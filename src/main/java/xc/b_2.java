package xc;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import org.reactivestreams.Subscriber;

/**
 * A Flowable of the source's items with no backpressure handling (toFlowable(MISSING)) under its
 * own name.
 */
public final class b_2<T> extends Flowable<T> {
    public final ObservableSource<T> source;

    public b_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Observable.wrap(source).toFlowable(BackpressureStrategy.MISSING).subscribe(subscriber);
    }
}
