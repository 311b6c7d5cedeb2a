package crashreport;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import encoding.JsonEncoding;
import reportjson.ReportJson;

/**
 * Stand-in for Crashlytics' report JSON transform (CrashlyticsReportJsonTransform), which is not
 * on the class path: it reads the parts of a stored crash report back from JSON. A frame, an item
 * and an entry are each read as one object into an ordered map of its fields.
 */
public final class ReportJsonParser {
    /** The encoder that writes reports as JSON. */
    public static final JsonEncoding ENCODING = ReportJson.ENCODER;

    /** Reads one value of a report from the reader's next object. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    private ReportJsonParser() {
    }

    /** A stack frame: pc, symbol, file, offset, importance. */
    public static Map<String, Object> parseFrame(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** A custom attribute: key and value. */
    public static Map<String, Object> parseItem(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** A file entry or other keyed record of the report. */
    public static Map<String, Object> parseEntry(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    private static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            fields.put(name, readValue(reader));
        }
        reader.endObject();
        return fields;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY: {
                List<Object> values = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    values.add(readValue(reader));
                }
                reader.endArray();
                return values;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException notWhole) {
                    return Double.parseDouble(number);
                }
            }
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
