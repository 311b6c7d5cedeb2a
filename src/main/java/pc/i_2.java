package pc;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * RxJava's {@link SingleEmitter} under the name the project's SingleOnSubscribe body takes;
 * {@link zc.a_2} hands such an emitter to its source.
 */
public interface i_2<T> extends SingleEmitter<T> {
}
