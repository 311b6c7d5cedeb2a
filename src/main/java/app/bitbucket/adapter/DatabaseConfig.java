/*
 * Holds the settings a database layer is built from, fixed once at construction: context, file
 * name, schema version, query executor, open-helper factory, migration container, type converters
 * and auto-migration steps. Most fields are copied from the arguments as they are, but the
 * multi-instance flag and the two list fields are derived.
 */
package app.bitbucket.adapter;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.db.support.SupportOpenHelper;
import migrations.MigrationStep;

public class DatabaseConfig {
    public final Database.MigrationContainer migrationContainer;
    public final List<MigrationStep> autoMigrations;
    public final boolean multiInstance;
    public final String name;
    public final Context context;
    public final int version;
    public final Executor queryExecutor;
    public final List<Object> typeConverters;
    public final SupportOpenHelper.Factory openHelperFactory;

    public DatabaseConfig(Context context, String name, SupportOpenHelper.Factory openHelperFactory, Database.MigrationContainer migrationContainer, List callbacks, boolean allowMainThreadQueries, int version, Executor queryExecutor, Executor transactionExecutor, Intent multiInstanceInvalidationIntent, boolean allowDestructiveMigrationOnDowngrade, boolean useAnalyticsResolver, Set migrationsNotRequiredFrom, String assetsFilePath, File prepackagedDatabaseFile, Callable prepackagedInputStreamCallable, List typeConverters, List autoMigrations) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.version = version;
        this.queryExecutor = queryExecutor;
        // Multi-instance mode is on exactly when an invalidation intent is given; a null intent
        // turns it off.
        this.multiInstance = multiInstanceInvalidationIntent != null;
        // A null list becomes an immutable empty list, so readers can iterate without a null check
        // but must not add to it.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrations = autoMigrations == null ? Collections.emptyList() : autoMigrations;
    }

    /**
     * Reports every from/to version pair as migratable; neither argument is read.
     */
    public boolean canMigrate(int fromVersion, int toVersion) {
        return true;
    }
}
