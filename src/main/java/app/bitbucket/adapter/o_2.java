package app.bitbucket.adapter;

import app.db.support.SupportStatement;

/**
 * Room's EntityInsertionAdapter under its shrunk name, on TypedAction: c() gives the query, e()
 * binds an entity and f() inserts it.
 */
public abstract class o_2<T> extends TypedAction<T> {
    public o_2(u_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(SupportStatement stmt, T value);

    @Override
    public final String createQuery() {
        return c();
    }

    @Override
    public final void performWork(SupportStatement stmt, T value) {
        e(stmt, value);
    }

    public final void f(T value) {
        execute(value);
    }
}
