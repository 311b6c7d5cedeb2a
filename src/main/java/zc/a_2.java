package zc;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Single.create under its own name: each subscriber runs the source with an emitter of type
 * {@link a_3}, whose b and a are onSuccess and onError.
 */
public final class a_2<T> extends Single<T> {
    public final SingleOnSubscribe<T> source;

    @SuppressWarnings("unchecked")
    public a_2(SingleOnSubscribe<? super T> source) {
        this.source = (SingleOnSubscribe<T>) source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>create(emitter -> source.subscribe(new a_3<>(emitter))).subscribe(observer);
    }

    /**
     * The emitter handed to the source; it passes every call on to RxJava's own emitter.
     */
    public static final class a_3<T> implements pc.i_2<T> {
        public final SingleEmitter<T> emitter;

        public a_3(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public void b(T value) {
            emitter.onSuccess(value);
        }

        public void a(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onSuccess(T value) {
            emitter.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }
    }
}
