package streams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Observable.fromIterable under the name DispatchFunction calls it by.
 */
public final class StreamSources {
    private StreamSources() {
    }

    public static <T> Observable<T> fromList(Iterable<? extends T> values) {
        return Observable.fromIterable(values);
    }
}
