/*
 * Registers every screen presenter as a Koin factory, so each resolution builds a new presenter.
 * Inside a definition, it.get() reads a value from the parameters the screen passes at resolution,
 * and bare get() resolves a dependency from the container. PullRequestDetailsFragment, for one,
 * passes its parent's router and its PullRequestArgs.
 */
package app.di

import org.koin.dsl.module

/**
 * The screens' presenters; each gets its router (and its screen's arguments) as parameters.
 */
object PresenterModule {
    @JvmField
    val module = module {
        factory { AppPresenterDefinition.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.AppPresenter }
        // Takes one value from the caller's parameters and one dependency, so a screen resolving
        // it must pass that parameter.
        factory { com.lanvora.bitbuckler.ui.screen.start.StartPresenter(it.get(), get()) }
        // Takes no parameters, so it can be resolved without parametersOf.
        factory { com.lanvora.bitbuckler.ui.screen.main.MainPresenter(get()) }
        factory {
            com.lanvora.bitbuckler.ui.screen.activity.ActivityListPresenter(it.get(), get(), get(), get(), get())
        }
        // Definitions written as objects receive the scope and the parameters as they are, and are
        // cast to the presenter type they are registered under.
        factory { LorveZoPresenterFactory.instance(this, it) as com.lanvora.bitbuckler.ui.screen.activity.dialog.LorveZoPresenter }
        factory { IssueListPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter }
        factory { IssueDetailsPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.repository.details.issues.details.IssueDetailsPresenter }
        factory { AccountPresenterFactory.instance(this, it) as com.lanvora.bitbuckler.ui.screen.account.AccountPresenter }
        factory { WorkspaceListPresenterFactory.instance(this, it) as com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter }
        factory { ProjectListPresenterFactory.instance(this, it) as com.lanvora.bitbuckler.ui.screen.project.list.ProjectListPresenter }
        factory { RepositoryListPresenterFactory.instance(this, it) as com.lanvora.bitbuckler.ui.screen.repository.list.RepositoryListPresenter }
        factory { ChangesPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter }
        // Takes two values from the parameters before three container dependencies, so its screen
        // must pass both.
        factory {
            com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter(it.get(), it.get(), get(), get(), get())
        }
        factory { com.lanvora.bitbuckler.ui.screen.pullrequest.comment.AddNewCommentPresenter(it.get(), it.get(), get(), get(), get()) }
        factory { com.lanvora.bitbuckler.ui.screen.comment.list.CommentListPresenter(it.get(), it.get(), get(), get(), get(), get()) }
        factory { PullRequestListPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests.PullRequestListPresenter }
        // Receives the parameters PullRequestDetailsFragment passes: its parent's router and its
        // PullRequestArgs.
        factory { PullRequestDetailsPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.pullrequest.PullRequestDetailsPresenter }
        factory { PrCommitListPresenterDefinition.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.pullrequest.commits.PrCommitListPresenter }
        factory { BranchListPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.repository.details.branches.BranchListPresenter }
        factory { CommitListPresenterFactory.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter }
        factory { CommitDetailsPresenterDefinition.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.commit.CommitDetailsPresenter }
        // Same shape as the inline comments presenter: two parameters, then container
        // dependencies.
        factory { com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter(it.get(), it.get(), get(), get(), get()) }
        factory {
            com.lanvora.bitbuckler.ui.screen.repository.details.source.list.SourceListPresenter(it.get(), it.get(), get(), get(), get())
        }
        factory { com.lanvora.bitbuckler.ui.screen.repository.details.source.details.SourceDetailsPresenter(it.get(), it.get(), get(), get()) }
        factory { SearchPresenterDefinition.INSTANCE(this, it) as com.lanvora.bitbuckler.ui.screen.search.SearchPresenter }
    }
}
