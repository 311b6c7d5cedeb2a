package com.lanvora.bitbuckler.ui.base;

import com.github.terrakok.cicerone.Router;

import app.ui.tabs.ErrorHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * Presenter of a screen: holds the router the screen navigates with, and runs requests off the
 * main thread, handing their results back on it until the presenter is destroyed.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
    public final Router router;

    public final CompositeDisposable disposables;

    public BasePresenter(Router router) {
        this(router, null, 2);
    }

    /**
     * The form the presenters call: bit 2 of {@code defaults} stands for "no disposables given",
     * which makes a new set.
     */
    public BasePresenter(Router router, CompositeDisposable disposables, int defaults) {
        this.router = router;
        this.disposables = (defaults & 2) != 0 ? new CompositeDisposable() : disposables;
    }

    public final <T> void subscribe(Single<T> request, ErrorHandler onError, Function1<? super T, ?> onSuccess) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, onError::onError));
    }

    public final <T> void subscribe(Observable<T> request, ErrorHandler onError, Function1<? super T, ?> onSuccess) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, onError::onError));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }
}
