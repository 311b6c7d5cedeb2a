package g9;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Stand-in for the holder behind Firebase's analytics extension: the shared instance and its lock.
 */
public final class a_2 {
    public static volatile FirebaseAnalytics a;

    public static final Object b = new Object();

    private a_2() {
    }
}
