package sessionjson;

import android.util.JsonReader;

import java.io.IOException;

import crashreport.ReportJsonParser;

/** Stand-in for the session-file part of Crashlytics' report JSON transform. */
public final class SessionJson {
    private SessionJson() {
    }

    /** Reads one file entry of a session; it is an object parser under another name. */
    public interface EntryParser extends ReportJsonParser.ObjectParser {
        Object readFileEntry(JsonReader reader) throws IOException;

        @Override
        default Object parse(JsonReader reader) throws IOException {
            return readFileEntry(reader);
        }
    }
}
