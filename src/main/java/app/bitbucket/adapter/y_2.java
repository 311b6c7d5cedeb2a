package app.bitbucket.adapter;

import java.util.concurrent.atomic.AtomicBoolean;

import app.db.support.SupportStatement;

/**
 * Room's SharedSQLiteStatement under its shrunk name: c() gives the query, a() acquires the
 * statement and d() releases it. Field a is the same lock as SharedStatement.lock, and field c
 * follows the shared statement, so the DAOs' "_stmt == c" check hands it back.
 */
public abstract class y_2 extends SharedStatement {
    public final AtomicBoolean a = lock;

    public volatile SupportStatement c;

    public y_2(u_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    public final String createQuery() {
        return c();
    }

    public final SupportStatement a() {
        SupportStatement stmt = acquire();
        c = statement;
        return stmt;
    }

    public final void d(SupportStatement stmt) {
        release(stmt);
    }
}
