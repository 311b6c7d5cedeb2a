package hb;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.stream.JsonWriter;

/**
 * Gson's JsonWriter under its own name: K0 is value(String). An I/O failure is rethrown
 * unchecked; {@link ab.x_2} turns it back into the IOException.
 */
public final class c_2 {
    public final JsonWriter writer;

    public c_2(JsonWriter writer) {
        this.writer = writer;
    }

    public c_2 K0(String value) {
        try {
            writer.value(value);
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
