package i8;

import android.content.Context;

/**
 * Stand-in for Play Core's review service client. a is the connection to the Play Store's review
 * service: null, as on a device without the Play Store, unless a run installs one (connection);
 * b is the app's package name; c the logger every request is recorded in.
 */
public final class g_2 {
    /** The review service of the Play Store, if one is installed. */
    public interface Connection {
        /** Runs the request; its answer (a ReviewInfo, or a failure) completes completion. */
        void b(d8.g_2 request, l8.h_2<?> completion);
    }

    /** The Play Store's review service as the next clients connect to it; none by default. */
    public static volatile Connection connection;

    public static final g8.f_2 c = new g8.f_2("ReviewService : ");

    public final Connection a;

    public final String b;

    public g_2(Context context) {
        this.a = connection;
        this.b = context.getPackageName();
    }
}
