package dd;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * subscribeBy for a Single: a subscribes with onSuccess and onError handlers given as Kotlin
 * functions.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> Disposable a(Single<T> single, Function1<? super Throwable, Unit> onError,
            Function1<? super T, Unit> onSuccess) {
        return single.subscribe(onSuccess::invoke, onError::invoke);
    }
}
