/*
 * Declares a closeable helper that names a database, toggles write-ahead logging and hands out a
 * writable SupportDatabase. Its Callback carries a schema version and abstract hooks for
 * configure, create, upgrade, downgrade and open, plus a shared helper that deletes a database
 * file.
 */
package app.db.support;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;

public interface SupportOpenHelper extends Closeable {
    interface Factory {

    }
    abstract class Callback {

        public final int version;

        public final void deleteDatabase(String databaseFilePath) {
            // In-memory names, matched ignoring case, and blank paths have no file, so nothing is
            // deleted for them; any exception from SQLiteDatabase.deleteDatabase is swallowed.
            if (databaseFilePath.equalsIgnoreCase(":memory:") ||
                    databaseFilePath.trim().length() == 0) {
                return;
            }
            try {
                SQLiteDatabase.deleteDatabase(new File(databaseFilePath));
            } catch (Exception e) {
                // deletion failures are ignored
            }
        }

        public abstract void onCreate(SupportDatabase supportDatabase);

        public abstract void onUpgrade(SupportDatabase supportDatabase, int oldVersion, int newVersion);

        public Callback(int version) {
            this.version = version;
        }
        public abstract void onConfigure(SupportDatabase supportDatabase);
        public abstract void onDowngrade(SupportDatabase supportDatabase, int oldVersion, int newVersion);
        public abstract void onOpen(SupportDatabase supportDatabase);
    }
    @Override
    void close();
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enabled);
    SupportDatabase getWritableDatabase();
}
