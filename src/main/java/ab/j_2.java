package ab;

import com.google.gson.InstanceCreator;

/**
 * Gson's {@link InstanceCreator} under its own name.
 */
public interface j_2<T> extends InstanceCreator<T> {
}
