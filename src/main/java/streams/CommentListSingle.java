package streams;

import io.reactivex.rxjava3.core.Observable;

/**
 * RxJava's {@link Observable} under the name the mappers call its static factories by
 * (CommentListSingle.just, CommentListSingle.fromIterable); nothing creates it.
 */
public abstract class CommentListSingle<T> extends Observable<T> {
    private CommentListSingle() {
    }
}
