package sa;

/** Stand-in for FirebaseInstallationsException: status 1 bad config, 2 unavailable, 3 too many requests. */
public class c_2 extends Exception {
    private static final String[] STATUS_NAMES = {"BAD_CONFIG", "UNAVAILABLE", "TOO_MANY_REQUESTS"};

    public final int status;

    public c_2(int status) {
        super(STATUS_NAMES[status - 1]);
        this.status = status;
    }
}
