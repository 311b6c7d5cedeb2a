package app.bitbucket.adapter;

import android.database.Cursor;

/** Reads a count from column 0 of the cache database's current row, such as PRAGMA page_count. */
final class PageCountReader {
    static final PageCountReader instance = new PageCountReader();

    Long a(Cursor cursor) {
        return cursor.getLong(0);
    }
}
