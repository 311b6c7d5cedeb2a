package ka;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Firestore's SQLitePersistence: k its database, d its target cache. */
public final class h0_2 {
    public final SQLiteDatabase k;
    public final n0_2 d;

    public h0_2(SQLiteDatabase db) {
        this.k = db;
        this.d = new n0_2(this);
    }
}
