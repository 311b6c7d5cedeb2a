/*
 * Runs a subclass's binding step on a shared statement and then executes the statement as an
 * insert.
 */
package app.bitbucket.adapter;

import app.db.support.SupportStatement;

public abstract class TypedAction<T> extends SharedStatement {
    public abstract void performWork(SupportStatement stmt, T obj);

    public TypedAction(Database database) {
        super(database);
    }

    public final void execute(T entity) {
        SupportStatement stmt = acquire();
        try {
            performWork(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // On success the lock is cleared only when the acquired statement is the shared one.
        if (stmt == statement) {
            lock.set(false);
        }
    }
}
