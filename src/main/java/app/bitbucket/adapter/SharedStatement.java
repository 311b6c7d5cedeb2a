package app.bitbucket.adapter;

import java.util.concurrent.atomic.AtomicBoolean;

import app.db.support.SupportStatement;
import app.db.support.SupportStatementAdapter;

/**
 * One compiled statement reused by every run of the same query (Room's SharedSQLiteStatement).
 * acquire() hands out the shared statement while it is free and a fresh one while it is in use;
 * release gives the shared one back.
 */
public abstract class SharedStatement {
    public final Database database;

    public final AtomicBoolean lock = new AtomicBoolean(false);

    public volatile SupportStatement statement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportStatement acquire() {
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (statement == null) {
            statement = compile();
        }
        return statement;
    }

    public void release(SupportStatement stmt) {
        if (stmt == statement) {
            lock.set(false);
        }
    }

    private SupportStatement compile() {
        return new SupportStatementAdapter(database.compileStatement(createQuery()));
    }
}
