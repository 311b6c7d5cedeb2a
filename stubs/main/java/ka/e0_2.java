package ka;

/** Stand-in for Firestore's SQLiteLruReferenceDelegate: n its persistence. */
public final class e0_2 implements l_2 {
    public final h0_2 n;

    public e0_2(h0_2 persistence) {
        this.n = persistence;
    }
}
