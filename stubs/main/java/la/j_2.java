package la;

import firestoredocs.Document;

/** Stand-in for Firestore's MutableDocument: n its key, p its version. */
public final class j_2 extends Document {
    public final g_2 n;
    public n_2 p;

    public j_2(g_2 key, n_2 version, State state) {
        super(state);
        this.n = key;
        this.p = version;
    }

    /** True unless the document is invalid (isValidDocument). */
    public boolean m() {
        return state != State.INVALID;
    }
}
