package app.db.support;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * androidx.sqlite's SupportSQLiteQuery under its shrunk name: a query text with the arguments bound
 * to it.
 */
public interface e_2 extends SupportSQLiteQuery {
}
