package app.bitbucket.adapter;

/**
 * androidx.room.RoomDatabase as the statement classes of this package name it. DatabaseConfig
 * reaches RoomDatabase.MigrationContainer through it.
 */
public abstract class Database extends androidx.room.RoomDatabase {
}
