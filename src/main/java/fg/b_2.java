/*
 * Bridges Retrofit's callback API to RxJava: each subscription creates its own emitter, and the
 * enqueue callbacks feed that emitter.
 */
package fg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a copy of the call asynchronously for each subscriber and emits its one response;
 * disposing cancels the call.
 */
public final class b_2<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public b_2(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Observable.<Response<T>>create(emitter -> {
            // A Retrofit call can run only once, so cloning leaves the held call unused and lets
            // the same observable be subscribed again.
            Call<T> copy = call.clone();
            emitter.setCancellable(copy::cancel);
            copy.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Every HTTP status arrives here, error codes included; only a transport or
                    // conversion failure reaches onFailure.
                    emitter.onNext(response);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Call<T> c, Throwable error) {
                    // tryOnError drops the error when the subscriber has already disposed, instead
                    // of passing it to RxJava's global error handler.
                    emitter.tryOnError(error);
                }
            });
        }).subscribe(observer);
    }
}
