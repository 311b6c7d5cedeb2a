package sa;

import java.util.concurrent.TimeUnit;

/** Stand-in for Firebase Installations' Utils: b the token expiry margin, b() the time in seconds. */
public final class h_2 {
    /** A token expiring within this many seconds counts as expired. */
    public static final long b = TimeUnit.HOURS.toSeconds(1);

    public long b() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}
