/*
 * Registers the data repositories and stores as Koin singletons, so every presenter resolving one
 * shares the same instance. Most are built by definition objects called with the scope and
 * parameters and cast to the type they are registered under; the rest are constructed inline from
 * container dependencies.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The repositories and stores the presenters load their data through.
 */
object RepositoryModule {
    @JvmField
    val module = module {
        single { CommitServiceProvider.INSTANCE(this, it) as repository.AuthRepository }
        single { FirebaseServiceProvider.INSTANCE(this, it) as app.auth.AuthInterceptor }
        single { CommentServiceProvider.INSTANCE(this, it) as repository.SettingsStore }
        single { repository.UserRepository(get(), get(), get()) }
        single { RepositoryDefinition.INSTANCE(this, it) as repository.BranchRepository }
        single { ServiceDefinition.INSTANCE(this, it) as repository.ProfileRepository }
        single { DataSourceDefinition.INSTANCE(this, it) as repository.SettingsRepository }
        single { ServiceProvider.INSTANCE(this, it) as repository.WorkspaceRepository }
        single { BranchServiceProvider.INSTANCE(this, it) as repository.PullRequestRepository }
        single { PullRequestServiceProvider.INSTANCE(this, it) as repository.CommentRepository }
        single { IssueServiceProvider.INSTANCE(this, it) as repository.ChangesRepository }
        single { RepositoryServiceProvider.INSTANCE(this, it) as repository.FileContentRepository }
        single { ChangesServiceProvider.INSTANCE(this, it) as repository.WorkspaceSizeRepository }
        // This definition object is constructed with the application context from
        // androidContext(), which requires Koin to have been started with an Android context.
        single { ContextServiceProvider(androidContext())(this, it) as repository3.ContentLoader }
        single { repository.UserDataSource(get()) }
        single { repository.IssueRepository(get()) }
        single { repository.RecentRepositoryStore(get(), get()) }
        single { repository.ReviewRepository(get()) }
        single { repositories.RepositoriesRepository(get()) }
        // Renders comments' Markdown, the mentions marked by MentionModule's two plugins.
        single {
            // Both qualifiers must match the names the MentionPlugin singletons are registered
            // under, or resolving Markwon fails; the plugins are added in this order.
            io.noties.markwon.Markwon.builder(androidContext())
                .usePlugin(get<app.mention.MentionPlugin>(org.koin.core.qualifier.named("MENTION_PLUGIN")))
                .usePlugin(get<app.mention.MentionPlugin>(org.koin.core.qualifier.named("SELF_MENTION_PLUGIN")))
                .build()
        }
    }
}
