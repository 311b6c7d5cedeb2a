package ma;

import la.n_2;

/** Stand-in for Firestore's MutationResult: the version the server gave the written document. */
public final class g_2 {
    public final n_2 a;

    public g_2(n_2 version) {
        this.a = version;
    }
}
