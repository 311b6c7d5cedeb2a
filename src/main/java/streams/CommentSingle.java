package streams;

import io.reactivex.rxjava3.core.Single;

/**
 * Single.just under the name the mappers call it by.
 */
public final class CommentSingle {
    private CommentSingle() {
    }

    public static <T> Single<T> of(T value) {
        return Single.just(value);
    }
}
