/*
 * Exposes Room's column-index lookup as the static a(), which returns the named column's index in
 * the cursor and throws when the column is absent.
 */
package c1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * androidx.room.util.CursorUtil under its shrunk name.
 */
public final class b_2 {
    private b_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow. */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
