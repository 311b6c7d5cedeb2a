package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import storeconfig.StoreConfig;

/**
 * Stand-in for datatransport's SQLiteEventStore, which is not on the class path: the cursor helpers
 * the event-store lambdas use, and the two writes the uploader makes (failed events, dropped
 * counts) on the store's database (tables events and log_event_dropped).
 */
public final class EventStore {
    /** 10 MB, batches of 200, 10 s lock timeout, events kept 7 days, rows of at most 80 KB. */
    public static final StoreConfig DEFAULT_CONFIG =
            new StoreConfig(10L * 1024 * 1024, 200, 10_000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    /** Events that failed this many times are dropped. */
    private static final int MAX_RETRIES = 16;

    /** Turns a cursor (or another store value) into a result. */
    public interface CursorFunction<T, U> {
        U apply(T input);
    }

    private final SQLiteDatabase db;

    public EventStore(SQLiteDatabase db) {
        this.db = db;
    }

    /** Applies the function to the cursor and closes it afterwards. */
    public static <U> U withCursor(Cursor cursor, CursorFunction<Cursor, U> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Counts one more failed attempt for each event id; events failed too often are dropped. */
    public void r(Iterable<?> eventIds) {
        db.beginTransaction();
        try {
            for (Object id : eventIds) {
                db.execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = ?", new Object[]{id});
            }
            String[] limit = {Integer.toString(MAX_RETRIES)};
            withCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= ? GROUP BY transport_name", limit),
                    cursor -> {
                        while (cursor.moveToNext()) {
                            e(cursor.getInt(0), w5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
                        }
                        return null;
                    });
            db.execSQL("DELETE FROM events WHERE num_attempts >= ?", new Object[]{MAX_RETRIES});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the dropped events recorded for the log source and reason. */
    public void e(int count, w5.c_2.a_2 reason, String logSource) {
        String[] key = {logSource, Integer.toString(reason.number)};
        boolean recorded = withCursor(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key),
                cursor -> cursor.getCount() > 0);
        if (recorded) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.number});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.number);
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }
}
