package functions;

import androidx.arch.core.util.Function;

/**
 * Arch core's {@link Function}, under the name the merged mapper classes implement: Room's
 * auto-closing helper runs its database calls (getPath, getAttachedDbs, inTransaction, ...)
 * through it.
 */
public interface ValueMapper<I, O> extends Function<I, O> {
}
