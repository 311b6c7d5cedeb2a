package results;

import io.reactivex.rxjava3.core.Single;

/**
 * Single.just under the name the comment-sorting flatMap kinds wrap their sorted list with.
 */
public final class FragmentArgs {
    private FragmentArgs() {
    }

    public static <T> Single<T> wrap(T value) {
        return Single.just(value);
    }
}
