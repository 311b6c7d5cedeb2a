/*
 * Wraps another open helper and forwards the database-name query and the write-ahead-logging
 * setting to it. The delegate field must be assigned before those calls, or they fail with a
 * NullPointerException.
 */
package app.bitbucket.adapter;

import java.util.Objects;

import app.db.support.SupportDatabase;
import app.db.support.SupportOpenHelper;

public final class DelegatingDatabase implements SupportOpenHelper, DatabaseHolder {
    public DelegatingDatabase.Callback callback;
    /**
     * Returned by getDelegate, so holders can reach the wrapped helper directly.
     */
    public SupportOpenHelper delegate;

    /**
     * Abstract base for callbacks that also satisfy the database interface; it declares no members
     * of its own.
     */
    public static abstract class Callback implements SupportDatabase {
    }

    @Override
    public void close() {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SupportOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        Objects.requireNonNull(this.callback);
        throw null;
    }
}
