/*
 * Hands subscriptions, the Observer signals and the state queries to one PublishSubject, so a
 * subscriber sees only the items emitted after it subscribes, and a terminal event ends the stream
 * for every subscriber.
 */
package hd;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * RxJava's PublishSubject under its own name: every call goes to the PublishSubject it holds;
 * g is onNext.
 */
public final class a_2<T> extends Subject<T> {
    /**
     * Created with the wrapper, one per instance; every observer of this wrapper is in fact an
     * observer of this subject.
     */
    public final PublishSubject<T> subject = PublishSubject.create();

    /**
     * Same as onNext: with no observers, the value is simply dropped.
     */
    public void g(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        // After onError or onComplete, hasThrowable, hasComplete and getThrowable report that
        // terminal state.
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
