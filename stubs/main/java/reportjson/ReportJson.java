package reportjson;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import encoding.JsonEncoding;
import report.CrashReport;
import report.FileEntry;

/**
 * Stand-in for Crashlytics' report JSON encoder (CRASHLYTICS_REPORT_JSON_ENCODER): writes a crash
 * report, maps, lists, file entries and plain values as JSON.
 */
public final class ReportJson {
    public static final JsonEncoding ENCODER = value -> {
        StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            write(writer, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    };

    private ReportJson() {
    }

    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            // Writes null as JSON null, while Crashlytics' encoder is built to ignore null values
            // and leaves such fields out.
            writer.nullValue();
        } else if (value instanceof CrashReport) {
            write(writer, ((CrashReport) value).fields);
        } else if (value instanceof FileEntry) {
            FileEntry entry = (FileEntry) value;
            writer.beginObject();
            writer.name("filename").value(entry.filename);
            writer.name("contents").value(Base64.encodeToString(entry.contents, Base64.NO_WRAP));
            writer.endObject();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(field.getKey()));
                write(writer, field.getValue());
            }
            writer.endObject();
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else {
            writer.value(value.toString());
        }
    }
}
