package hb;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.stream.JsonReader;

/**
 * Gson's JsonReader under its own name: M0 is nextString and T0 skipValue. An I/O failure is
 * rethrown unchecked; {@link ab.x_2} turns it back into the IOException.
 */
public final class a_2 {
    public final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    public String M0() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void T0() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
