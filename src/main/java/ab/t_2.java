package ab;

import com.google.gson.JsonSerializer;

/**
 * Gson's {@link JsonSerializer} under its own name.
 */
public interface t_2<T> extends JsonSerializer<T> {
}
