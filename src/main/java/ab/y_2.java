package ab;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson's {@link TypeAdapterFactory} under its own name.
 */
public interface y_2 extends TypeAdapterFactory {
}
