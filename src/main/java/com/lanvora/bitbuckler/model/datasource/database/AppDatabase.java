/*
 * Abstract Room database that names its four DAO accessors; AppDatabase_Impl supplies each one as
 * a lazily built, cached instance tied to this database.
 */
package com.lanvora.bitbuckler.model.datasource.database;

import room.RoomDatabase;

import app.data.dao.RecentRepositoryDao;
import dao.TrackedPullRequestDao;
import dao.WorkspaceDao;
import app.data.dao.WorkspaceSizeDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract WorkspaceDao workspaceDao();

    public abstract TrackedPullRequestDao trackedPullRequestDao();

    public abstract RecentRepositoryDao recentRepositoryDao();

    public abstract WorkspaceSizeDao workspaceSizeDao();
}
