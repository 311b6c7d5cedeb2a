package fg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the body of each successful response; a response with an error status fails with
 * HttpException.
 */
public final class a_2<T> extends Observable<T> {
    public final Observable<Response<T>> upstream;

    public a_2(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        }).subscribe(observer);
    }
}
