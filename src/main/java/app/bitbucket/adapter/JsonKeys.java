package app.bitbucket.adapter;

import android.util.JsonReader;

import java.io.IOException;

/** The report parsers' read of the next field name of a JSON object. */
final class JsonKeys {
    private JsonKeys() {
    }

    static String nextKey(JsonReader reader) throws IOException {
        return reader.nextName();
    }
}
