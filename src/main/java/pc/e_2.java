package pc;

import io.reactivex.rxjava3.core.MaybeSource;

/**
 * RxJava's {@link MaybeSource} under the name the project holds it by (app/lazy/SourceHolder).
 */
public interface e_2<T> extends MaybeSource<T> {
}
