/*
 * Shows a repository's pull requests as a paged list with a state filter spinner,
 * swipe-to-refresh, and empty and error views. A Moxy presenter, built through Koin with
 * parameters from RouteArgsProvider, drives the screen by calling the show and set methods here.
 * User actions such as clicks, refreshes and requests for the next page go back to that presenter.
 * The list and spinner adapters are created in onCreate, before onViewCreated wires them to the
 * views, so that order must hold. Filter changes are handled by StateFilterListener, which is
 * attached only after the saved selection is restored.
 */
package app.pullrequests

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.databinding.FragmentPullRequestsBinding
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState
import navigation.BackButtonListener as ListStateCallback
import app.ui.callback.Retryable
import com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests.PullRequestListPresenter
import app.adapter.DiffCallback as ListDiffCallback
import extensions.applyDefaultStyle
import extensions.setVisible
import extensions.showErrorSnackbar
import listeners.viewPost
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialog.merge.OptionsAdapter
import org.koin.android.ext.android.get
import app.ui.pullrequest.PullRequestAdapter
import pullrequests.PullRequestsView

internal class PullRequestsFragment :
    MvpAppCompatFragment(R.layout.fragment_pull_requests),
    PullRequestsView,
    ListStateCallback,
    Retryable {

    /**
     * Moxy creates the presenter lazily and keeps it across configuration changes; the Koin
     * parameters require the parent fragment to implement RouterProvider.
     */
    val presenter: PullRequestListPresenter by moxyPresenter {
        get<PullRequestListPresenter>(parameters = RouteArgsProvider(this))
    }

    private lateinit var adapter: PullRequestAdapter
    private lateinit var stateAdapter: OptionsAdapter

    private val binding by viewBinding { FragmentPullRequestsBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All PullRequestState values except the last are offered, so an enum of four values shows
        // its first three in the spinner.
        val filters = PullRequestState.values().dropLast(1).toTypedArray()
        stateAdapter = OptionsAdapter(filters)
        // The list adapter sends item clicks and requests for the next page straight to the
        // presenter.
        adapter = PullRequestAdapter(
            presenter::onPullRequestClick,
            presenter::loadNextPullRequestsPage
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            spinner.apply {
                adapter = stateAdapter
                // Passing false restores the saved position without animation.
                setSelection(presenter.loadSavedState().position, false)
                // Deferring to the next message keeps the restored selection from reaching the
                // listener as if the user had picked it, which would save the filter and reload
                // the list again.
                post {
                    // Attached after the initial selection has been set
                    val onStateSelected = StateFilterListener(this@PullRequestsFragment, this)
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            onStateSelected()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
                }
            }
            recyclerViewPullRequests.apply {
                setHasFixedSize(true)
                adapter = this@PullRequestsFragment.adapter
                // The first page is requested once the list has been posted, not during view
                // creation.
                viewPost { presenter.loadNextPullRequestsPage() }
            }
            swipeToRefresh.run {
                applyDefaultStyle()
                // Swipe-to-refresh and the refresh buttons on the empty and error views all use
                // the same presenter call.
                setOnRefreshListener { presenter.refreshListButtonListener() }
            }
            emptyListView.refreshButton.setOnClickListener { presenter.refreshListButtonListener() }
            errorView.refreshButton.setOnClickListener { presenter.refreshListButtonListener() }
        }
    }

    override fun onBackPressed() {
        presenter.router.exit()
    }

    // The tab hands the back press on as retry
    override fun retry() = onBackPressed()

    override fun showPullRequests(show: Boolean, pullRequests: List<PullRequest>) {
        binding.recyclerViewPullRequests.setVisible(show)
        // The diff is computed against the current adapter.items before they are replaced, because
        // the callback reads that list; clearing it first would leave nothing to compare against.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter.items, pullRequests, 6))
        adapter.items.clear()
        adapter.items.addAll(pullRequests)
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun showEmptyProgress(show: Boolean) {
        binding.progressEmptyListView.root.setVisible(show)
        binding.swipeToRefresh.apply {
            setVisible(!show)
            // Posting clears the refresh indicator after the visibility change, whether show is
            // true or false.
            post { isRefreshing = false }
        }
    }

    override fun showRefreshProgress(show: Boolean) {
        binding.swipeToRefresh.isRefreshing = show
    }

    override fun showErrorView(show: Boolean) {
        binding.errorView.root.setVisible(show)
        // Swiping is disabled while the error view is shown, so the view's own refresh button is
        // the way to retry.
        binding.swipeToRefresh.isEnabled = !show
    }

    override fun showEmptyView(show: Boolean) {
        binding.emptyListView.root.setVisible(show)
        // The same rule applies to the empty view.
        binding.swipeToRefresh.isEnabled = !show
    }

    override fun showErrorMessage(error: Throwable) {
        binding.recyclerViewPullRequests.showErrorSnackbar(error)
    }

    /**
     * noDescription is not used here; icon is nullable in the binding, so it is set only where the
     * layout has it.
     */
    override fun setUnknownError(noDescription: Boolean) {
        with(binding.errorView) {
            icon?.setImageResource(R.drawable.ic_robot)
            title.text = getString(R.string.error_list_title)
            subtitle.text = getString(R.string.error_list_subtitle)
        }
    }

    override fun setNoInternetConnectionError(noDescription: Boolean) {
        with(binding.errorView) {
            icon?.setImageResource(R.drawable.ic_robot_cry)
            title.text = getString(R.string.no_internet_title)
            subtitle.text = getString(R.string.no_internet_subtitle)
        }
    }

    override fun showPageProgress(loading: Boolean) {
        // Posting delays the adapter change until any layout or scroll in progress ends, a time
        // when RecyclerView rejects adapter updates.
        binding.recyclerViewPullRequests.post { adapter.isLoading = loading }
    }

    override fun showPageProgressError(loadingMore: Boolean) {
        // The error footer is changed on the same posted path as the loading state.
        binding.recyclerViewPullRequests.post { adapter.showError(loadingMore) }
    }

    companion object {
        // The name the screen factories read the companion by
        @JvmField
        val companion = this
    }
}
