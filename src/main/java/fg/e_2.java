package fg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;

/**
 * Wraps each response, and a failure of the call, in a Result, so the stream itself never fails.
 */
public final class e_2<T> extends Observable<Result<T>> {
    public final Observable<Response<T>> upstream;

    public e_2(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super Result<T>> observer) {
        upstream.map(Result::response).onErrorReturn(Result::error).subscribe(observer);
    }
}
