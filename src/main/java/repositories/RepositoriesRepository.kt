package repositories

import app.bitbucket.api.BitbucketService
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse
import com.lanvora.bitbuckler.model.entity.NonFatalError
import com.lanvora.bitbuckler.model.entity.repository.Repository
import repository2.RepositoryDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The local repository index (RepositoryDataSource): every repository of one project of a
 * workspace, fetched page by page, which the repository list searches without the network.
 * createComment builds the index of a project unless it already holds it; updateComment fetches it
 * anew. A failed fetch is logged and leaves the index as it was.
 */
class RepositoriesRepository(private val api: BitbucketService) : RepositoryDataSource {

    @Volatile
    private var repositories: List<Repository> = emptyList()

    /** Workspace slug and project key the index was built for. */
    @Volatile
    private var indexed: Pair<String, String>? = null

    override fun getRepositories(): List<Repository> = repositories

    override fun createComment(output: String, repositorySlug: String, errorOutput: Continuation<in Unit>): Any? =
        suspend { if (indexed != output to repositorySlug) sync(output, repositorySlug) }
            .startCoroutineUninterceptedOrReturn(errorOutput)

    override fun updateComment(nickname: String, repositorySlug: String, errorOutput: Continuation<in Unit>): Any? =
        suspend { sync(nickname, repositorySlug) }.startCoroutineUninterceptedOrReturn(errorOutput)

    private suspend fun sync(workspace: String, projectKey: String) {
        indexed = workspace to projectKey
        try {
            val all = mutableListOf<Repository>()
            var page: String? = null
            do {
                val response = searchPage(workspace, "project.key=\"$projectKey\"", page)
                all += response.values
                page = response.nextPage
            } while (page != null)
            repositories = all
        } catch (e: Exception) {
            indexed = null
            if (e is CancellationException) throw e
            NonFatalError.log(e, "RepositoryList")
        }
    }

    private suspend fun searchPage(workspace: String, query: String, page: String?): PagedResponse<Repository> =
        suspendCoroutineUninterceptedOrReturn { api.searchRepositories(workspace, query, "-updated_on", page, it) }
}
