package app.bitbucket.adapter;

import android.database.Cursor;

/** Reads PRAGMA page_size from column 0 of the cache database's current row. */
final class PageSizeReader {
    static final PageSizeReader instance = new PageSizeReader();

    Long a(Cursor cursor) {
        return cursor.getLong(0);
    }
}
