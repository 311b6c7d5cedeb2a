/*
 * Displays a pull request's commits as a paged list. A Moxy presenter drives the screen by calling
 * the CommitsView methods to switch between progress, empty, error and list states. The presenter
 * comes from Koin with parameters built by PresenterArgsFactory. The adapter is created in
 * onCreate and attached to the RecyclerView in onViewCreated. Refresh gestures and buttons call
 * presenter.refresh, while the RecyclerView's doOnNextWhenVisible hook and the adapter both call
 * loadNextCommitsPage.
 */
package commits

import app.commits.adapter.CommitsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.databinding.FragmentPrCommitListBinding
import com.lanvora.bitbuckler.model.entity.repository.Commit
import com.lanvora.bitbuckler.ui.navigation.BottomNavListener
import app.ui.callback.Retryable
import app.ui.callback.ScreenCallback as ScreenListener
import com.lanvora.bitbuckler.ui.screen.pullrequest.commits.PrCommitListPresenter
import extensions.setUpRefresh
import extensions.showErrorSnackbar
import extensions.visible
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import pagination.doOnNextWhenVisible

class PrCommitListFragment : MvpAppCompatFragment(R.layout.fragment_pr_commit_list), CommitsView,
    Retryable, ScreenListener {
    /**
     * Assigned in onCreate, so any presenter callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommitsAdapter
    /**
     * BindingFactory binds through requireView, so the binding can only be read while the fragment
     * has a view.
     */
    private val binding by viewBinding(BindingFactory())
    val presenter by moxyPresenter {
        // PresenterArgsFactory casts parentFragment to RouterProvider, so creation fails if the
        // parent does not implement it.
        get<PrCommitListPresenter>(parameters = PresenterArgsFactory(this))
    }

    override fun retry() {
        presenter.router.exit()
    }

    override fun showEmptyProgress(show: Boolean) {
        visible(binding.progressEmptyListView.root, show)
        binding.swipeToRefresh.apply {
            visible(this, !show)
            // The reset is posted rather than set at once, so it runs after this call returns and
            // clears the spinner whatever show is.
            post { isRefreshing = false }
        }
    }

    override fun showRefreshProgress(show: Boolean) {
        binding.swipeToRefresh.isRefreshing = show
    }

    override fun showErrorMessage(error: Throwable) {
        binding.recyclerViewCommits.showErrorSnackbar(error)
    }

    override fun showErrorView(show: Boolean) {
        visible(binding.errorView.root, show)
        // Swipe-to-refresh is turned off while the error view shows, which leaves the error view's
        // button as the way to refresh.
        binding.swipeToRefresh.isEnabled = !show
    }

    override fun setNoInternetConnectionError(show: Boolean) {
        binding.errorView.apply {
            // The icon view is nullable, so the safe call skips the image when the binding has
            // none.
            icon?.setImageResource(R.drawable.ic_robot_cry)
            title.text = getString(R.string.no_internet_title)
            subtitle.text = getString(R.string.no_internet_subtitle)
        }
    }

    override fun showEmptyView(show: Boolean) {
        visible(binding.emptyListView.root, show)
        binding.swipeToRefresh.isEnabled = !show
    }

    override fun setUnknownError(show: Boolean) {
        binding.errorView.apply {
            icon?.setImageResource(R.drawable.ic_robot)
            title.text = getString(R.string.error_list_title)
            subtitle.text = getString(R.string.error_list_subtitle)
        }
    }

    override fun showPageProgress(show: Boolean) {
        // Posting defers the adapter change to the view's message queue instead of running it
        // inside the current call.
        binding.recyclerViewCommits.post {
            adapter.showPageProgress(show)
        }
    }

    override fun showPageProgressError(show: Boolean) {
        binding.recyclerViewCommits.post {
            adapter.showPageProgressError(show)
        }
    }

    /**
     * Throws if there is no parent fragment or it does not implement BottomNavListener.
     */
    override fun hideBottomNav() {
        (parentFragment as BottomNavListener).setLoading(false)
    }

    override fun showCommits(show: Boolean, commits: List<Commit>) {
        visible(binding.recyclerViewCommits, show)
        adapter.submitList(commits)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, so one adapter serves every view this fragment instance creates.
        adapter = CommitsAdapter(
            CommitClickFunction(presenter),
            LoadNextPageFunction(presenter)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            swipeToRefresh.apply {
                setUpRefresh()
                setOnRefreshListener { presenter.refresh() }
            }
            recyclerViewCommits.apply {
                doOnNextWhenVisible { presenter.loadNextCommitsPage() }
                // The qualified this is needed because inside apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@PrCommitListFragment.adapter
            }
            emptyListView.refreshButton.setOnClickListener {
                presenter.refresh()
            }
            errorView.refreshButton.setOnClickListener {
                presenter.refresh()
            }
            toolbar.run {
                setNavigationOnClickListener {
                    presenter.backPressed()
                }
            }
        }
    }

    /**
     * Forwards each clicked commit to the presenter and holds only the presenter, not the
     * fragment.
     */
    private class CommitClickFunction(
        private val presenter: PrCommitListPresenter
    ) : (Commit) -> Unit {
        override fun invoke(commit: Commit) = presenter.onCommitClick(commit)
    }

    private class LoadNextPageFunction(
        private val presenter: PrCommitListPresenter
    ) : () -> Unit {
        override fun invoke() = presenter.loadNextCommitsPage()
    }

    /**
     * Binds to the existing root view inflated from R.layout.fragment_pr_commit_list instead of
     * inflating a new one.
     */
    private class BindingFactory : (Fragment) -> FragmentPrCommitListBinding {
        override fun invoke(fragment: Fragment): FragmentPrCommitListBinding =
            FragmentPrCommitListBinding.bind(fragment.requireView())
    }

    companion object
}
