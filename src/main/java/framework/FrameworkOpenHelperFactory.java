package framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * androidx.sqlite's FrameworkSQLiteOpenHelperFactory as AppDatabase_Impl names it: it opens the
 * database through the platform's SQLite.
 */
public class FrameworkOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback,
                configuration.useNoBackupDirectory);
    }
}
