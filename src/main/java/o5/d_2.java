package o5;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * Cicerone's Creator as the app implements it, with {@code f} building the fragment from the
 * FragmentFactory it is given.
 */
public interface d_2<R> extends Creator<Object, R> {

    R f(Object factory);

    @Override
    default R create(Object factory) {
        return f(factory);
    }
}
