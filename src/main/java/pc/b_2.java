package pc;

import io.reactivex.rxjava3.core.Maybe;

/**
 * RxJava's {@link Maybe} under the name the project extends (app/lazy/SourceHolder).
 */
public abstract class b_2<T> extends Maybe<T> {
}
