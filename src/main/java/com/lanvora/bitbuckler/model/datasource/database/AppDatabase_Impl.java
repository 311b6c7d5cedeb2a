/*
 * Concrete AppDatabase. createOpenHelper builds a RoomOpenHelper whose delegate creates, validates
 * and drops the four tables Workspace, TrackedPullRequest, RecentRepository and WorkspaceSize, and
 * hooks up invalidation tracking when the database opens. The four DAO getters each build their
 * implementation once and cache it in a volatile field, using double-checked locking on this.
 * clearAllTables empties all four tables in one transaction, then checkpoints and compacts the
 * file. The invalidation tracker, the auto-migration list and the empty type-converter map all
 * name the same four tables or DAOs.
 */
package com.lanvora.bitbuckler.model.datasource.database;

import app.bitbucket.adapter.DatabaseConfig;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import android.content.Context;

import automigration.AppDatabaseAutoMigration;
import app.data.dao.RecentRepositoryDao;
import app.data.dao.RecentRepositoryDaoImpl;
import dao.TrackedPullRequestDao;
import app.data.dao.SecondaryDatabaseImpl;
import dao.WorkspaceDao;
import app.data.dao.BitbucklerDatabaseImpl;
import app.data.dao.WorkspaceSizeDao;
import app.data.dao.WorkspaceSizeDaoImpl;
import framework.FrameworkOpenHelper;
import framework.FrameworkOpenHelperFactory;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import app.db.support.SupportDatabase;
import app.db.support.SupportOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for the lazily created DAO; it is volatile so that a thread reading it outside the lock
   * sees a fully constructed instance.
   */
  public volatile RecentRepositoryDao _recentRepositoryDao;

  public volatile TrackedPullRequestDao _trackedPullRequestDao;

  public volatile WorkspaceDao _workspaceDao;

  public volatile WorkspaceSizeDao _workspaceSizeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 2; its callbacks hold every table definition that
    // the open helper applies and checks.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // All statements use IF NOT EXISTS, so running them against a database that already has
        // these tables leaves existing rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Workspace` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `links` TEXT NOT NULL, `createdOn` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // idInDB is the only column without NOT NULL; as an AUTOINCREMENT primary key, SQLite
        // assigns it when an insert supplies null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrackedPullRequest` (`idInDB` INTEGER PRIMARY KEY AUTOINCREMENT, `workspaceSlug` TEXT NOT NULL, `repositorySlug` TEXT NOT NULL, `idInRepository` INTEGER NOT NULL, `title` TEXT NOT NULL, `state` TEXT NOT NULL, `authorDisplayName` TEXT NOT NULL, `authorAvatar` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `createdOn` TEXT NOT NULL, `updatedOn` TEXT NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentRepository` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `slug` TEXT NOT NULL, `workspaceSlug` TEXT NOT NULL, `lastEntrance` TEXT NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkspaceSize` (`workspaceSlug` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`workspaceSlug`))");
        // room_master_table stores the schema identity hash in a single row, so Room can later
        // tell whether the on-disk schema matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the same row on each run instead of adding duplicates; the
        // hash must match the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd89968953892a316e75a443ecbe6e07')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // For each table, an expected TableInfo is built from column, foreign-key and index sets,
        // then compared with what TableInfo.read finds in the live database. The first mismatch
        // returns a failed result with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsWorkspace = new HashMap<String, TableInfo.Column>(6);
        // The fourth argument is the column's position in the primary key: 1 for the single key
        // column, 0 for every other column.
        _columnsWorkspace.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsWorkspace.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWorkspace.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsWorkspace.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsWorkspace.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
        _columnsWorkspace.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkspace = new TableInfo("Workspace", _columnsWorkspace, _foreignKeysWorkspace, _indicesWorkspace);
        final TableInfo _existingWorkspace = TableInfo.read(db, "Workspace");
        // Equality covers the column names, types, nullability and primary-key positions together
        // with the foreign keys and indices, so renaming or retyping any column here without
        // migrating the table fails validation.
        if (!_infoWorkspace.equals(_existingWorkspace)) {
          return new RoomOpenHelper.ValidationResult(false, "Workspace(com.lanvora.bitbuckler.model.entity.Workspace).\n"
                  + " Expected:\n" + _infoWorkspace + "\n"
                  + " Found:\n" + _existingWorkspace);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackedPullRequest = new HashMap<String, TableInfo.Column>(12);
        // Unlike every other column, notNull is false here, which matches the CREATE statement
        // where idInDB has no NOT NULL.
        _columnsTrackedPullRequest.put("idInDB", new TableInfo.Column("idInDB", "INTEGER", false, 1, null, 1));
        _columnsTrackedPullRequest.put("workspaceSlug", new TableInfo.Column("workspaceSlug", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("repositorySlug", new TableInfo.Column("repositorySlug", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("idInRepository", new TableInfo.Column("idInRepository", "INTEGER", true, 0, null, 1));
        _columnsTrackedPullRequest.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("authorDisplayName", new TableInfo.Column("authorDisplayName", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("authorAvatar", new TableInfo.Column("authorAvatar", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
        _columnsTrackedPullRequest.put("createdOn", new TableInfo.Column("createdOn", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("updatedOn", new TableInfo.Column("updatedOn", "TEXT", true, 0, null, 1));
        _columnsTrackedPullRequest.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedPullRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackedPullRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedPullRequest = new TableInfo("TrackedPullRequest", _columnsTrackedPullRequest, _foreignKeysTrackedPullRequest, _indicesTrackedPullRequest);
        final TableInfo _existingTrackedPullRequest = TableInfo.read(db, "TrackedPullRequest");
        if (!_infoTrackedPullRequest.equals(_existingTrackedPullRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackedPullRequest(com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest).\n"
                  + " Expected:\n" + _infoTrackedPullRequest + "\n"
                  + " Found:\n" + _existingTrackedPullRequest);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentRepository = new HashMap<String, TableInfo.Column>(7);
        _columnsRecentRepository.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsRecentRepository.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRecentRepository.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsRecentRepository.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsRecentRepository.put("workspaceSlug", new TableInfo.Column("workspaceSlug", "TEXT", true, 0, null, 1));
        _columnsRecentRepository.put("lastEntrance", new TableInfo.Column("lastEntrance", "TEXT", true, 0, null, 1));
        _columnsRecentRepository.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentRepository = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentRepository = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentRepository = new TableInfo("RecentRepository", _columnsRecentRepository, _foreignKeysRecentRepository, _indicesRecentRepository);
        final TableInfo _existingRecentRepository = TableInfo.read(db, "RecentRepository");
        if (!_infoRecentRepository.equals(_existingRecentRepository)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentRepository(com.lanvora.bitbuckler.model.entity.repository.RecentRepository).\n"
                  + " Expected:\n" + _infoRecentRepository + "\n"
                  + " Found:\n" + _existingRecentRepository);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkspaceSize = new HashMap<String, TableInfo.Column>(3);
        // workspaceSlug is the primary key of WorkspaceSize, so each workspace has at most one
        // stored size row.
        _columnsWorkspaceSize.put("workspaceSlug", new TableInfo.Column("workspaceSlug", "TEXT", true, 1, null, 1));
        _columnsWorkspaceSize.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsWorkspaceSize.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspaceSize = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspaceSize = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkspaceSize = new TableInfo("WorkspaceSize", _columnsWorkspaceSize, _foreignKeysWorkspaceSize, _indicesWorkspaceSize);
        final TableInfo _existingWorkspaceSize = TableInfo.read(db, "WorkspaceSize");
        if (!_infoWorkspaceSize.equals(_existingWorkspaceSize)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkspaceSize(com.lanvora.bitbuckler.model.entity.WorkspaceSize).\n"
                  + " Expected:\n" + _infoWorkspaceSize + "\n"
                  + " Found:\n" + _existingWorkspaceSize);
        }
        // Reached only after all four tables compared equal; a null message goes with a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Room runs createAllTables just before onCreate; the CREATE statements live in onCreate.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Delegates to onCreate, so the table DDL and the identity-hash row are written in one
        // place.
        onCreate(db);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the four entity tables; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `Workspace`");
        db.execSQL("DROP TABLE IF EXISTS `TrackedPullRequest`");
        db.execSQL("DROP TABLE IF EXISTS `RecentRepository`");
        db.execSQL("DROP TABLE IF EXISTS `WorkspaceSize`");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the opened handle as the database's current connection and starts invalidation
        // tracking on it, so observers of the four tables are notified of writes.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "dd89968953892a316e75a443ecbe6e07", "e4fdb79833f274777e3d408526cfb9b1");
    final Context _context = config.context;
    final String _name = config.name;
    // A missing context is rejected here, before any helper is created, so an incomplete
    // configuration fails with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is required to be the framework one
    final FrameworkOpenHelperFactory _factory = (FrameworkOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The helper receives the configured name and the callback built above; the callback's create,
    // validate and open steps run only when the database is actually opened.
    return new FrameworkOpenHelper(_context, _name, _openCallback, false);
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since deleting rows and vacuuming block until
    // they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so either every table is emptied or, if one
      // statement throws, none of the deletions is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Workspace`");
      _db.execSQL("DELETE FROM `TrackedPullRequest`");
      _db.execSQL("DELETE FROM `RecentRepository`");
      _db.execSQL("DELETE FROM `WorkspaceSize`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a DELETE throws; without
      // setTransactionSuccessful the deletions are rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves the pending changes into the main database file before the
      // file is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is mapped to an empty list, declaring that none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentRepositoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(TrackedPullRequestDao.class, Collections.emptyList());
    _typeConvertersMap.put(WorkspaceDao.class, Collections.emptyList());
    _typeConvertersMap.put(WorkspaceSizeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so invalidation is tracked only on the four
    // named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE statements; a table left out here would not notify
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Workspace","TrackedPullRequest","RecentRepository","WorkspaceSize");
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // An empty set means no AutoMigrationSpec is required, so the autoMigrationSpecs map passed to
    // getAutoMigrations carries nothing this code uses.
    final HashSet<Class<? extends AutoMigrationSpec>> __autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return __autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list holds a single migration, AppDatabaseAutoMigration, which is constructed without
    // any spec.
    return Arrays.asList(new Migration[]{new AppDatabaseAutoMigration()});
  }

  @Override
  public RecentRepositoryDao recentRepositoryDao() {
    // This fast path reads the volatile field without locking; the lock is taken only while the
    // field is still null.
    if (_recentRepositoryDao != null) {
      return _recentRepositoryDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both missed the fast path
        // from building two instances; the later one returns the first thread's instance.
        if(_recentRepositoryDao == null) {
          _recentRepositoryDao = new RecentRepositoryDaoImpl(this);
        }
        return _recentRepositoryDao;
      }
    }
  }

  @Override
  public TrackedPullRequestDao trackedPullRequestDao() {
    if (_trackedPullRequestDao != null) {
      return _trackedPullRequestDao;
    } else {
      synchronized(this) {
        if(_trackedPullRequestDao == null) {
          // TrackedPullRequestDao is backed by SecondaryDatabaseImpl, which is constructed with
          // this database just like the other DAO implementations.
          _trackedPullRequestDao = new SecondaryDatabaseImpl(this);
        }
        return _trackedPullRequestDao;
      }
    }
  }

  @Override
  public WorkspaceDao workspaceDao() {
    if (_workspaceDao != null) {
      return _workspaceDao;
    } else {
      synchronized(this) {
        if(_workspaceDao == null) {
          // WorkspaceDao is backed by BitbucklerDatabaseImpl, created once and cached under the
          // same locking pattern as the other DAOs.
          _workspaceDao = new BitbucklerDatabaseImpl(this);
        }
        return _workspaceDao;
      }
    }
  }

  @Override
  public WorkspaceSizeDao workspaceSizeDao() {
    if (_workspaceSizeDao != null) {
      return _workspaceSizeDao;
    } else {
      synchronized(this) {
        if(_workspaceSizeDao == null) {
          // Once set, the field is never reset, so every later call returns this same
          // WorkspaceSizeDaoImpl for the life of the database object.
          _workspaceSizeDao = new WorkspaceSizeDaoImpl(this);
        }
        return _workspaceSizeDao;
      }
    }
  }
}
