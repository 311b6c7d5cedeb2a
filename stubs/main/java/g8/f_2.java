package g8;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Play Core's internal logger: d logs at info level, b at error level, each under
 * the tag "PlayCore" and a prefix; every line logged is also kept in lines, so a run can read
 * what was requested.
 */
public final class f_2 {
    private final String prefix;

    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());

    public f_2(String prefix) {
        this.prefix = prefix;
    }

    public void d(String format, Object... args) {
        String line = prefix + String.format(Locale.US, format, args);
        lines.add(line);
        Log.i("PlayCore", line);
    }

    public void b(String format, Object... args) {
        String line = prefix + String.format(Locale.US, format, args);
        lines.add(line);
        Log.e("PlayCore", line);
    }
}
