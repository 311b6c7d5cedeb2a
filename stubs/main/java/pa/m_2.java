package pa;

import android.util.Log;

/** Stand-in for Firestore's Logger: a(level, tag, format, args) logs at level 1 debug, 2 warn. */
public final class m_2 {
    private m_2() {
    }

    public static void a(int level, String tag, String format, Object... args) {
        String message = "(" + tag + ") " + (args.length == 0 ? format : String.format(format, args));
        Log.println(level >= 2 ? Log.WARN : Log.DEBUG, "Firestore", message);
    }
}
