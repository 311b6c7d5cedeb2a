/*
 * Upgrades a Room SQLite schema from version 1 to version 2 by issuing four CREATE TABLE
 * statements inside the migrate callback that Room calls when it opens an older database file. No
 * rows are copied, changed or dropped, so the migration only adds structure.
 */
package automigration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The auto-migration of AppDatabase from version 1 to 2: it creates the version-2 tables a
 * version-1 database lacks, with the same statements as AppDatabase_Impl. Tables that exist are
 * left alone.
 */
public final class AppDatabaseAutoMigration extends Migration {
    public AppDatabaseAutoMigration() {
        // Room picks a migration by its start and end versions, so these two numbers must match
        // the stored version and the version the database declares.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Workspace` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `links` TEXT NOT NULL, `createdOn` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // idInDB is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns each row's key on insert;
        // every other table here takes its key from the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackedPullRequest` (`idInDB` INTEGER PRIMARY KEY AUTOINCREMENT, `workspaceSlug` TEXT NOT NULL, `repositorySlug` TEXT NOT NULL, `idInRepository` INTEGER NOT NULL, `title` TEXT NOT NULL, `state` TEXT NOT NULL, `authorDisplayName` TEXT NOT NULL, `authorAvatar` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `createdOn` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentRepository` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `slug` TEXT NOT NULL, `workspaceSlug` TEXT NOT NULL, `lastEntrance` TEXT NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // WorkspaceSize is keyed by workspaceSlug alone, so the table holds at most one size row
        // per workspace.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkspaceSize` (`workspaceSlug` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`workspaceSlug`))");
    }
}
