/*
 * Registers the AppDatabase and four DAOs as Koin singletons. Each is built once by its definition
 * object and cast to the type it is registered under, so, for example, get<WorkspaceDao>() returns
 * one shared instance.
 */
package app.di

import app.data.dao.RecentRepositoryDao
import app.data.dao.WorkspaceSizeDao
import com.lanvora.bitbuckler.model.datasource.database.AppDatabase
import dao.TrackedPullRequestDao
import dao.WorkspaceDao
import org.koin.dsl.module

/**
 * The app's database, app.db, and its DAOs.
 */
object DatabaseModule {
    @JvmField
    val module = module {
        single { AppDatabaseDefinition.INSTANCE(this, it) as AppDatabase }
        single { DaoDefinition.INSTANCE(this, it) as TrackedPullRequestDao }
        single { ExtraDaoDefinition.INSTANCE(this, it) as WorkspaceDao }
        single { QueryDaoDefinition.INSTANCE(this, it) as RecentRepositoryDao }
        single { WorkspaceSizeDaoDefinition.INSTANCE(this, it) as WorkspaceSizeDao }
    }
}
