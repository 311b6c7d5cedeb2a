/*
 * Exposes Room's DBUtil.query as the static a(). It runs the query on the given database, passing
 * Room's copy flag and the cancellation signal through, and returns the Cursor, which the caller
 * must close.
 */
package c1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * androidx.room.util.DBUtil under its shrunk name.
 */
public final class c_2 {
    private c_2() {
    }

    /** DBUtil.query. */
    public static Cursor a(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
