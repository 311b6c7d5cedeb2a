/*
 * Declares the operations of an open database handle: compiling statements, running e_2 or raw
 * queries with an optional CancellationSignal, executing SQL, beginning, marking and ending
 * transactions, and reporting the path, attached databases, write-ahead logging and open state.
 */
package app.db.support;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

import app.db.support.e_2;

public interface SupportDatabase extends Closeable {
    SupportStatement compileStatement(String sql);

    Cursor query(e_2 query);

    Cursor query(e_2 query, CancellationSignal signal);

    String getPath();

    List<Pair<String, String>> getAttachedDbs();

    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(String sql);

    Cursor rawQuery(String query);

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    boolean isOpen();
}
