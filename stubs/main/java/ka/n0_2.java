package ka;

/** Stand-in for Firestore's SQLiteTargetCache: a its persistence, f the number of targets. */
public final class n0_2 {
    public final h0_2 a;
    public long f;

    n0_2(h0_2 persistence) {
        this.a = persistence;
    }

    /** Stores the target count (saveMetadata). */
    public void m() {
        a.k.execSQL("UPDATE target_globals SET target_count = ?", new Object[]{f});
    }
}
