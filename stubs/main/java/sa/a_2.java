package sa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for FirebaseInstallations (no Firebase server is reached here): it makes installation
 * ids and auth tokens itself, keeps the entry through ua.c_2, and records the states reached and
 * the failures it is given.
 */
public final class a_2 {
    /** Guards making the installation id (lockGenerateFid). */
    public static final Object m = new Object();

    /** How long a token made here lasts, in seconds. */
    private static final long TOKEN_LIFETIME_SECS = 3600;

    public final c9.d_2 a;
    public final ua.c_2 c;
    public final h_2 d;
    /** Told the new id when it changes. */
    public final Set<ta.a_2> k = new HashSet<>();
    /** The id of the registered installation (cachedFid). */
    public String j;

    /** The entries reached and the failures met, in order. */
    public final List<ua.d_2> statesReached = Collections.synchronizedList(new ArrayList<>());
    public final List<Exception> failures = Collections.synchronizedList(new ArrayList<>());

    public a_2(c9.d_2 app) {
        this.a = app;
        this.c = new ua.c_2(app.a);
        this.d = new h_2();
    }

    /** A registered entry with a new auth token (fetchAuthTokenFromServer). */
    public ua.d_2 b(ua.d_2 entry) throws c_2 {
        return register(((ua.a_2) entry).b);
    }

    /** Registers the installation, making its id first if it has none (registerFidWithServer). */
    public ua.d_2 h(ua.d_2 entry) throws c_2 {
        String fid = ((ua.a_2) entry).b;
        return register(fid != null ? fid : UUID.randomUUID().toString());
    }

    /** Records a failure (triggerOnException). */
    public void i(Exception exception) {
        failures.add(exception);
    }

    /** Records the entry reached (triggerOnStateReached). */
    public void j(ua.d_2 entry) {
        statesReached.add(entry);
    }

    private ua.d_2 register(String fid) throws c_2 {
        if (fid == null) {
            throw new c_2(1);
        }
        return new ua.a_2(fid, ua.c_2.a_2.REGISTERED, UUID.randomUUID().toString(), d.b(), TOKEN_LIFETIME_SECS);
    }
}
