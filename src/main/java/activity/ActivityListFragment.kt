/*
 * Shows a paged list of tracked pull requests and maps each view-state call from the presenter
 * onto the layout: full-screen progress, swipe refresh, page progress or page error, empty and
 * error views, and the list itself. The adapter is built in onCreate from presenter callbacks, so
 * it exists before onViewCreated attaches it to the RecyclerView. onViewCreated also wires
 * bottom-of-list paging, the refresh buttons, the toolbar menu and an event-bus subscription that
 * scrolls to the top after a dialog-closed event. onDestroyView disposes that subscription.
 * onResume passes any link on the launching intent to a second presenter.
 */
package activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.databinding.FragmentActivityListBinding
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest
import app.ui.callback.Retryable
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import com.lanvora.bitbuckler.ui.screen.activity.ActivityListPresenter
import com.lanvora.bitbuckler.ui.screen.activity.dialog.LorveZoPresenter
import app.events.EventBus
import extensions.applyDefaultStyle
import extensions.setVisible
import extensions.showErrorSnackbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import n5.n_2
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.lorvezo.LorveZoView
import app.adapter.DiffCallback
import app.adapter.PullRequestAdapter
import util.onBottomReached

class ActivityListFragment : MvpAppCompatFragment(R.layout.fragment_activity_list), PullRequestsView, RouterProvider, LorveZoView, Retryable {

    /**
     * Taken from the parent fragment on every read, so the parent must implement RouterProvider or
     * the cast throws; both presenters receive it as a creation parameter.
     */
    override val router: n_2
        get() = (parentFragment as RouterProvider).router

    private val bindingDelegate = viewBinding<ActivityListFragment, FragmentActivityListBinding>(FragmentActivityListBinding::bind)
    private val binding by bindingDelegate

    private val presenterDelegate = moxyPresenter { get<ActivityListPresenter> { parametersOf(router) } }
    val presenter by presenterDelegate

    private val lorveZoPresenterDelegate = moxyPresenter { get<LorveZoPresenter> { parametersOf(router) } }
    private val lorveZoPresenter by lorveZoPresenterDelegate

    lateinit var adapter: PullRequestAdapter

    private var dialogClosedSubscription: Disposable? = null

    override fun showEmptyProgress(show: Boolean) {
        with(binding) {
            val rootLayout = progressEmptyListView.root
            rootLayout.setVisible(show)

            val swipeLayout = swipeToRefresh
            swipeLayout.setVisible(!show)
            // The reset is posted to the view's message queue, not set at once, so it runs after
            // the work already queued there.
            swipeLayout.post { swipeLayout.isRefreshing = false }
        }
    }

    override fun showRefreshProgress(show: Boolean) = with(binding) {
        swipeToRefresh.isRefreshing = show
    }

    override fun showPageProgress(show: Boolean) {
        // Queued on the RecyclerView, not applied at once; showPageProgressError uses the same
        // task type with mode value 1 instead of 0.
        binding.recyclerViewActivity.post(DeferredTask(this, show, 0))
    }

    override fun showPageProgressError(show: Boolean) {
        binding.recyclerViewActivity.post(DeferredTask(this, show, 1))
    }

    override fun showEmptyView(show: Boolean) {
        binding.emptyListView.root.setVisible(show)
        // Pull-to-refresh is off while the empty view shows, so refreshing then goes through that
        // view's button.
        binding.swipeToRefresh.isEnabled = !show
    }

    override fun setNoInternetConnectionError(visible: Boolean) = with(binding.errorView) {
        icon?.setImageResource(R.drawable.ic_robot_cry)
        title.text = getString(R.string.no_internet_title)
        subtitle.text = getString(R.string.no_internet_subtitle)
    }

    override fun setUnknownError(visible: Boolean) = with(binding.errorView) {
        icon?.setImageResource(R.drawable.ic_robot)
        title.text = getString(R.string.error_list_title)
        subtitle.text = getString(R.string.error_list_subtitle)
    }

    override fun showErrorView(show: Boolean) {
        binding.errorView.root.setVisible(show)
        // Same rule as the empty view: no swipe refresh while the error view is visible.
        binding.swipeToRefresh.isEnabled = !show
    }

    override fun showErrorMessage(error: Throwable) {
        binding.recyclerViewActivity.showErrorSnackbar(error)
    }

    override fun showActivity(show: Boolean, trackedPullRequests: List<TrackedPullRequest>) {
        val recyclerView = binding.recyclerViewActivity
        recyclerView.setVisible(show)

        // The diff reads adapter.items as the old list, so it must be calculated before the list
        // is cleared and refilled; e.g. old [A, B] and new [B, C] dispatch a removal and an
        // insertion instead of a full rebind.
        val diffCallback = DiffCallback(adapter.items, trackedPullRequests, 0)
        val result = DiffUtil.calculateDiff(diffCallback)

        adapter.items.clear()
        adapter.items.addAll(trackedPullRequests)
        result.dispatchUpdatesTo(adapter)
    }

    override fun onResume() {
        super.onResume()

        // The link is taken off the intent once read, so coming back to the list doesn't open it again.
        requireActivity().intent.data?.let { data ->
            val url = data.toString()
            requireActivity().intent.data = null
            lorveZoPresenter.parseLink(url)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding
        val recyclerView = binding.recyclerViewActivity

        recyclerView.setHasFixedSize(true)
        // Uses the adapter created in onCreate; onViewCreated must not run before it.
        recyclerView.adapter = adapter

        // Each time the list is scrolled to its end the presenter is asked for the next page.
        recyclerView.onBottomReached {
            presenter.loadNextPullRequestsPage()
        }

        val swipeLayout = binding.swipeToRefresh
        swipeLayout.applyDefaultStyle()
        swipeLayout.setOnRefreshListener(RefreshAndMenuListener(this, 0))

        (binding.emptyListView.refreshButton as Button).setOnClickListener(FragmentClickListener(this, 0))
        (binding.errorView.refreshButton as Button).setOnClickListener(FragmentClickListener(this, 1))
        binding.toolbar.setOnMenuItemClickListener(RefreshAndMenuListener(this, 1))

        val bus = EventBus.buffer
        // Only events named "PR DIALOG CLOSED" pass; after a 50 ms delay the scroll to position 0
        // runs on the main thread.
        dialogClosedSubscription = bus.filter { it.name == "PR DIALOG CLOSED" }
            .subscribeOn(Schedulers.io())
            .delay(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.recyclerViewActivity.scrollToPosition(0) }
    }

    override fun onDestroyView() {
        // Disposed before the view is torn down so a delayed event cannot scroll a destroyed
        // RecyclerView.
        dialogClosedSubscription?.dispose()
        dialogClosedSubscription = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The row-level retry button loads the next page again, the same action as reaching the
        // bottom.
        adapter = PullRequestAdapter(
                callback = presenter::onPullRequestClick,
                retryCallback = presenter::loadNextPullRequestsPage
        )
    }

    companion object {}

    override fun retry() {
        // Retry exits through the presenter's router.
        presenter.router.exit()
    }

    override fun onPrParseError(message: String) {
        // do nothing
    }

    override fun onPrParseSuccess() {
        // do nothing
    }
}
