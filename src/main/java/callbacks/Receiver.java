package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava's {@link Consumer} under the name MultiMapper implements.
 */
public interface Receiver<T> extends Consumer<T> {
}
