/*
 * Builds Room's DatabaseConfiguration from a numeric journal mode: only that argument is
 * converted, and every other one is handed to the superclass in the same order.
 */
package a1;

import android.content.Context;
import android.content.Intent;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * androidx.room.DatabaseConfiguration under its shrunk name, built with the journal mode as a
 * number: 1 automatic, 2 truncate, 3 write-ahead logging. It has no prepackaged-database
 * callback.
 */
public final class l_2 extends DatabaseConfiguration {
    public l_2(Context context, String name, SupportSQLiteOpenHelper.Factory openHelperFactory,
               RoomDatabase.MigrationContainer migrationContainer, List<RoomDatabase.Callback> callbacks,
               boolean allowMainThreadQueries, int journalMode, Executor queryExecutor,
               Executor transactionExecutor, Intent multiInstanceInvalidationServiceIntent,
               boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
               Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile,
               Callable<InputStream> copyFromInputStream, List<Object> typeConverters,
               List<AutoMigrationSpec> autoMigrationSpecs) {
        // journalMode - 1 indexes JournalMode.values() in declaration order (AUTOMATIC, TRUNCATE,
        // WRITE_AHEAD_LOGGING). For example, 3 gives values()[2], WRITE_AHEAD_LOGGING, while 0 or
        // 4 throws ArrayIndexOutOfBoundsException.
        super(context, name, openHelperFactory, migrationContainer, callbacks, allowMainThreadQueries,
                RoomDatabase.JournalMode.values()[journalMode - 1], queryExecutor, transactionExecutor,
                multiInstanceInvalidationServiceIntent, requireMigration, allowDestructiveMigrationOnDowngrade,
                migrationNotRequiredFrom, copyFromAssetPath, copyFromFile, copyFromInputStream, null,
                typeConverters, autoMigrationSpecs);
    }
}
