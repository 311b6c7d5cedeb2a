package arch;

import androidx.arch.core.util.Function;

/**
 * Arch core's {@link Function} from any value to any value (Room's auto-closing helper runs the
 * database calls through it), under the name DispatchFunction implements.
 */
public interface Converter extends Function<Object, Object> {
}
