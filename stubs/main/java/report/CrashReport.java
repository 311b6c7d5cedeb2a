package report;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Crashlytics' CrashlyticsReport: the report's fields by name, in order. */
public final class CrashReport {
    public final Map<String, Object> fields;

    public CrashReport(Map<String, Object> fields) {
        this.fields = new LinkedHashMap<>(fields);
    }
}
