package n;

import androidx.arch.core.util.Function;

/**
 * Arch core's {@link Function} whose apply is implemented as a.
 */
public interface a_2<I, O> extends Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) {
        return a(input);
    }
}
