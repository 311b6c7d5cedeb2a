package ma;

import la.j_2;

/** Stand-in for Firestore's Mutation: a write to the document with key a. */
public abstract class e_2 {
    public final la.g_2 a;

    protected e_2(la.g_2 key) {
        this.a = key;
    }

    /** Applies the write to the document as the server acknowledged it (applyToRemoteDocument). */
    public abstract void b(j_2 document, g_2 result);
}
