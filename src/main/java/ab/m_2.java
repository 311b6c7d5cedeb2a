package ab;

import com.google.gson.JsonDeserializer;

/**
 * Gson's {@link JsonDeserializer} under its own name.
 */
public interface m_2<T> extends JsonDeserializer<T> {
}
