package ab;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Gson's {@link TypeAdapter} whose read is implemented as a and write as b, on the reader and
 * writer of package hb.
 */
public abstract class x_2 extends TypeAdapter<Object> {
    public abstract Object a(hb.a_2 in);

    public abstract void b(hb.c_2 out, Object value);

    @Override
    public Object read(JsonReader in) throws IOException {
        try {
            return a(new hb.a_2(in));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            b(new hb.c_2(out), value);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
