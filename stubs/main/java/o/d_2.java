package o;

/**
 * Stand-in for Firestore's MutationBatchResult: b the batch, c the commit version, d the mutation
 * results, e the stream token, f the document versions. The same obfuscated name holds a custom-tabs
 * session's component, callback and id in d, e and f elsewhere, so the fields are untyped.
 */
public final class d_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public d_2(Object b, Object c, Object d, Object e, Object f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
