/*
 * Loads a workspace project's repositories page by page from the remote API and pushes loading,
 * data, paging and error states into the Moxy view state through the PagedLoader listener.
 * PagedLoader calls the private load with a page token, and load subscribes the API request with
 * error and response handlers built on this presenter. On creation, a background job syncs the
 * local repositories for the same workspace and project. Search filters that local copy by name
 * instead of calling the API. Refreshes are gated by lastRefresh unless forced.
 */
package com.lanvora.bitbuckler.ui.screen.repository.list

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse
import com.lanvora.bitbuckler.model.entity.NonFatalError
import com.lanvora.bitbuckler.model.entity.Project
import com.lanvora.bitbuckler.model.entity.Slugs
import com.lanvora.bitbuckler.model.entity.Workspace
import com.lanvora.bitbuckler.model.entity.repository.Repository
import com.lanvora.bitbuckler.ui.base.BasePresenter
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.logScreenView
import app.flow.SlugsFragmentFactory
import app.screens.CreatorScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.joda.time.DateTime
import paging.LoadCallback
import paging.PagedLoader
import app.repositories.RepositoryListView
import repository.RecentRepositoryStore
import repository2.RepositoryDataSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@InjectViewState
class RepositoryListPresenter(
        router: Router,
        private val workspace: Workspace,
        private val project: Project,
        private val localRepos: RepositoryDataSource,
        @JvmField val analytics: FirebaseAnalytics,
        private val repoRepository: RecentRepositoryStore


) : BasePresenter<RepositoryListView>(router) {

    init {
        // Runs on the IO dispatcher so the sync does not block construction, and it is launched in
        // presenterScope.
        presenterScope.launch(Dispatchers.IO) {
            localRepos.syncRepositories(workspace.slug, project.key)
        }
    }

    internal val pager = PagedLoader(this::load, object : PagedLoader.StateListener<Repository> {

        override fun setLoading(error: Boolean) {
            viewState.showEmptyProgress(error)
        }

        override fun setRefreshing(error: Boolean) {
            viewState.showRefreshProgress(error)
        }

        override fun showError(th: Throwable) {
            viewState.showErrorMessage(th)
        }

        override fun setData(refresh: Boolean, data: List<Repository>) {
            viewState.showRepositories(refresh, data)
        }

        override fun setEndOfPaging(isEndOfPaging: Boolean) {
            viewState.showPageProgress(isEndOfPaging)
        }

        // A null throwable still marks the page footer as failed, only without showing a message.
        override fun setAppendError(refresh: Boolean, th: Throwable?) {
            th?.also { viewState.showErrorMessage(it) }
            viewState.showPageProgressError(refresh)
        }

        override fun setEmpty(empty: Boolean) {
            viewState.showEmptyView(empty)
        }

        override fun setRefreshError(error: Boolean, t: Throwable?) {
            // Timeouts and unresolved hosts count as no connection, and any other throwable is
            // shown as an unknown error and logged; with a null throwable neither branch runs and
            // only showError is updated.
            when {
                t is SocketTimeoutException || t is UnknownHostException -> viewState.setNoInternetConnectionError(
                        error
                )

                t != null -> {
                    viewState.setUnknownError(error)
                    NonFatalError.log(t, "RepositoryList")
                }
            }
            viewState.showError(error)
        }

    })

    /**
     * The cast is checked at runtime only against LoadCallback itself, never against its type
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField var currentRequest: LoadCallback<PagedResponse<Repository>> = pager as LoadCallback<PagedResponse<Repository>>
    /**
     * Set at construction, so non-forced refreshes do nothing during the first 7200 seconds.
     */
    private var lastRefresh: DateTime = DateTime()

    private var searchActive = false

    /**
     * The first attach always forces a reload, bypassing the time gate.
     */
    override fun onFirstViewAttach() {
        analytics.logScreenView("RepositoryList")
        refresh(true)
    }

    override fun onDestroy() {
        pager.state.cancel()
    }

    fun onSearchClicked() {
        // Each call flips the flag, and opening search also starts a background createComment call
        // for this workspace and project.
        searchActive = !searchActive
        when (searchActive) {
            true -> {
                viewState.expandSearchView()
                presenterScope.launch(Dispatchers.IO) {
                    localRepos.createComment(workspace.slug, project.key)
                }
            }
            false -> viewState.closeSearchView()
        }
    }

    fun filterRepositories(comment: String?) {
        // Null, empty or whitespace-only input clears the results without reading the local store.
        if (comment.isNullOrBlank()) {
            viewState.onSearchResult(emptyList())
            return
        }

        // Case-insensitive substring match on the local copy, run on the caller's thread; for
        // example, "buck" matches "Bitbuckler".
        val filtered = localRepos.getRepositories()
                .filter { it.name.contains(comment, ignoreCase = true) }

        viewState.onSearchResult(filtered)
    }


    fun openRepository(repository: Repository, fromSearch: Boolean) {
        val args = Slugs(workspace.slug, repository.slug)
        router.navigateTo(CreatorScreen(null, SlugsFragmentFactory(args, 0)))
        // Calls the toggle again, which closes search when it was open.
        if (fromSearch) {
            onSearchClicked()
        }
    }

    fun refresh(force: Boolean = true) {
        // Unless forced, reload only when 7200 seconds have passed since the last refresh.
        if (!force && !lastRefresh.plusSeconds(7200).isBeforeNow) {
            return
        }
        // The time is reset before reloading, so the 7200-second window restarts whatever the
        // reload's outcome; for example, after a refresh at 10:00, refresh(false) at 11:00 returns
        // early but at 12:01 it reloads.
        lastRefresh = DateTime()
        pager.state.reload()
    }

    fun loadNextRepositoriesPage() {
        pager.state.loadNextPage()
    }

    private fun load(page: String?) {
        // Limits the results to this project's key and passes "-updated_on" as the sort.
        subscribe(repoRepository.api.getRepositories(workspace.slug, "project.key=\"${project.key}\"", "-updated_on", page), RepositoryListErrorHandler(this), RepositoryListResponseHandler(this))
    }

    companion object {
        /**
         * refresh with Kotlin's default-argument mask, as Java calls it: bit 1 leaves force at its
         * default, true.
         */
        @JvmStatic
        fun `refresh$default`(presenter: RepositoryListPresenter, force: Boolean, mask: Int) =
            presenter.refresh(mask and 1 != 0 || force)

        /**
         * Uses the same mask rule: mask 1 with force false still reloads, while mask 0 with force
         * false stays time-gated.
         */
        @JvmStatic
        fun refresh(presenter: RepositoryListPresenter, force: Boolean, mask: Int) = `refresh$default`(presenter, force, mask)
    }
}
