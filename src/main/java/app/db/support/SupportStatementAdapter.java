/*
 * Lets an androidx.sqlite SupportSQLiteStatement serve as the app's SupportStatement. Each bind,
 * execute and close call goes straight to the delegate with the same arguments, and the delegate's
 * result or exception comes back unchanged. Bind indexes are therefore SQLite's, starting at 1.
 */
package app.db.support;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * A SupportStatement that hands every call to a statement compiled by the served androidx.sqlite
 * library.
 */
public final class SupportStatementAdapter implements SupportStatement {
    public final SupportSQLiteStatement delegate;

    public SupportStatementAdapter(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return delegate.executeInsert();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
