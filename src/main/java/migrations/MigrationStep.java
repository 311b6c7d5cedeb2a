package migrations;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Room's AutoMigrationSpec as DatabaseConfig names it.
 */
public interface MigrationStep extends AutoMigrationSpec {
}
