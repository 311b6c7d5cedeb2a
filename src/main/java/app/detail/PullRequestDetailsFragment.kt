/*
 * Displays one pull request and routes every user action to PullRequestDetailsPresenter, which the
 * fragment resolves through Koin with the parent's router and the "pull_request_scope_arg"
 * arguments. onViewCreated wires the toolbar, pull to refresh, the detail buttons and the four
 * action buttons to presenter calls. The presenter answers through the DetailView methods, which
 * fill the views, toggle the progress and error states, and open the merge, decline, builds and
 * branch dialogs. Dialog results come back through the merge and decline listener callbacks, which
 * pass them on to the presenter.
 */
package app.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.adapter.ClickListener
import app.builds.BuildsDialogFragment
import app.comments.view.CommentListFragment
import app.events.TaskDispatcher
import app.image.loadImage
import app.pullrequest.items.PullRequestItem
import app.reviewer.ReviewerAdapter
import app.style.IssueStyles
import app.ui.callback.BottomNavListener
import app.ui.callback.Retryable
import app.util.AppUtils
import app.util.DateFormatter
import arguments.args
import binding.PullRequestDetailsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.model.entity.args.MergeActionArgs
import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs
import com.lanvora.bitbuckler.model.entity.participant.ParticipantState
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeStrategy
import com.lanvora.bitbuckler.model.entity.statuses.StatusState
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import com.lanvora.bitbuckler.ui.screen.pullrequest.PullRequestDetailsPresenter
import dialog.decline.DeclineActionDialogFragment
import dialog.merge.MergeActionDialogFragment
import extensions.applyDefaultStyle
import extensions.setVisible
import extensions.showErrorSnackbar
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import sd.a_2

/**
 * A pull request's details ("pull_request_scope_arg"): title, state, branches, author, summary,
 * reviewers, builds, the ways to its commits, changes and comments, and the action bar.
 */
class PullRequestDetailsFragment :
    MvpAppCompatFragment(R.layout.fragment_pull_request_details),
    DetailView,
    Retryable,
    MergeActionDialogFragment.MergeActionDialogListener,
    DeclineActionDialogFragment.DeclineActionDialogListener {

    /**
     * Koin builds the presenter from the tab's router and this screen's arguments, so the parent
     * must be attached by then.
     */
    val presenter: PullRequestDetailsPresenter by moxyPresenter {
        // The two values go in as positional parameters, and the presenter's definition in
        // PresenterModule reads them, so their order and types must match it.
        get<PullRequestDetailsPresenter> {
            parametersOf((parentFragment as RouterProvider).router, args<PullRequestArgs>("pull_request_scope_arg"))
        }
    }

    /**
     * requireView() throws while no view exists, so the binding is usable only from onViewCreated
     * until the view is destroyed.
     */
    private val binding by viewBinding { PullRequestDetailsBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { presenter.backPressed() }
            // The title comes from the same arguments the presenter was built with, so it shows
            // before any data loads.
            toolbar.title = getString(R.string.pull_request_id, args<PullRequestArgs>("pull_request_scope_arg").id)
            swipeToRefresh.applyDefaultStyle()
            swipeToRefresh.setOnRefreshListener(TaskDispatcher(this@PullRequestDetailsFragment))
            errorView.refreshButton.setOnClickListener { refresh() }
            summaryTitle.setOnClickListener(ClickListener(this@PullRequestDetailsFragment, this))
            branches.setOnClickListener { presenter.onBranchesClick() }
            builds.setOnClickListener { presenter.onBuildsClick() }
            commitsButton.setOnClickListener { presenter.onCommitsClick() }
            changesButton.setOnClickListener { presenter.onChangesClick() }
            commentsButton.setOnClickListener { presenter.onCommentsClick() }
            // The four handlers are given in the order approve, request changes, merge, decline.
            actions.setActions(
                a_2 { presenter.onApproveClick() },
                a_2 { presenter.onRequestChangesClick() },
                a_2 { presenter.onMergeClick() },
                a_2 { presenter.onDeclineClick() }
            )
        }
    }

    fun refresh() {
        presenter.refresh()
    }

    /**
     * Retryable's retry goes back through the presenter instead of reloading; reloading is
     * refresh(), which the error view's button calls.
     */
    override fun retry() {
        presenter.backPressed()
    }

    override fun showData(data: PullRequestItem) {
        val pullRequest = data.pullRequest
        with(binding) {
            content.setVisible(true)
            title.text = pullRequest.title
            // The label and its colour both follow the state; stateColor maps each of the four
            // states to its accent colour.
            state.setText(IssueStyles.getStateLabel(pullRequest.state))
            state.setTextColor(ContextCompat.getColor(requireContext(), stateColor(pullRequest.state)))
            branches.text = getString(
                R.string.pr_branches,
                pullRequest.source.branch.name,
                pullRequest.destination.branch.name
            )
            authorAvatar.loadImage(pullRequest.author.links.avatar.href)
            author.text = pullRequest.author.displayName
            createdOn.text = DateFormatter.format(pullRequest.createdOn, requireContext())
            // A null description leaves the summary text empty; showSummary decides whether it
            // shows.
            summary.text = pullRequest.description.orEmpty()
            // Only participants whose role is exactly "REVIEWER" are listed, and a null
            // participant list gives an empty adapter.
            recyclerViewReviewers.adapter =
                ReviewerAdapter(pullRequest.participants.orEmpty().filter { it.role == "REVIEWER" })
            // The builds line counts the successful ones; without builds it is hidden.
            builds.setVisible(data.builds.isNotEmpty())
            // Three builds of which two are SUCCESSFUL give the format arguments 2 and 3.
            builds.text = getString(
                R.string.pr_builds,
                data.builds.count { it.state == StatusState.SUCCESSFUL },
                data.builds.size
            )
            commentsButton.text = getString(R.string.pr_comments_count, pullRequest.commentCount)
            // The actions apply to open pull requests only.
            actions.setVisible(pullRequest.state == PullRequestState.OPEN)
            // The first flag is true only for APPROVED and the second only for CHANGES_REQUESTED;
            // any other own state, null included, passes false for both.
            val ownState = presenter.getOwnState()
            actions.setReviewState(
                ownState == ParticipantState.APPROVED,
                ownState == ParticipantState.CHANGES_REQUESTED
            )
        }
    }

    /**
     * A when expression over the enum must name every PullRequestState, so adding a state fails to
     * compile here until it gets a colour.
     */
    private fun stateColor(state: PullRequestState) = when (state) {
        PullRequestState.OPEN -> R.color.openStateAccentColor
        PullRequestState.MERGED -> R.color.mergedStateAccentColor
        PullRequestState.DECLINED -> R.color.declinedStateAccentColor
        PullRequestState.SUPERSEDED -> R.color.supersededStateAccentColor
    }

    override fun showSummary(flag: Boolean) {
        binding.summary.setVisible(flag)
    }

    override fun showMergeActionDialog() {
        // Without a loaded item, no merge dialog is shown.
        val pullRequest = presenter.item?.pullRequest ?: return
        MergeActionDialogFragment().apply {
            // MergeActionArgs carries both branch names, the id, the title and the pull request's
            // closeSourceBranch; the confirmed choice returns through onMergeConfirmed.
            arguments = DateFormatter.bundleOf(
                "merge_args" to MergeActionArgs(
                    pullRequest.source.branch.name,
                    pullRequest.destination.branch.name,
                    pullRequest.id,
                    pullRequest.title,
                    pullRequest.closeSourceBranch
                )
            )
        }.show(childFragmentManager, "merge")
    }

    override fun onMergeConfirmed(message: String, closeSourceBranch: Boolean, strategy: MergeStrategy) {
        presenter.merge(message, closeSourceBranch, strategy)
    }

    override fun showConfirmDeclineDialog() {
        DeclineActionDialogFragment().show(childFragmentManager, "decline")
    }

    override fun onDeclineConfirmed() {
        presenter.decline()
    }

    override fun showBuildsDialog() {
        // Same early return for builds; ArrayList(builds) copies the list into an ArrayList for
        // the bundle.
        val builds = presenter.item?.builds ?: return
        BuildsDialogFragment().apply {
            arguments = DateFormatter.bundleOf("builds_args" to ArrayList(builds))
        }.show(childFragmentManager, "builds")
    }

    override fun showBranchDialog() {
        val pullRequest = presenter.item?.pullRequest ?: return
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pr_branch_dialog_title)
            .setMessage(
                getString(
                    R.string.pr_branch_dialog_message,
                    pullRequest.source.branch.name,
                    pullRequest.destination.branch.name
                )
            )
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showComments() {
        // The comment list is pushed onto the presenter's router, and the lambda builds it from
        // presenter.commentArgs.
        presenter.router.navigateTo(o5.e_2(null, { CommentListFragment.newInstance(presenter.commentArgs) }, 1))
    }

    override fun showError(errorMessage: String) {
        AppUtils.showSnackbar(binding.swipeToRefresh, errorMessage, Snackbar.LENGTH_LONG)
    }

    override fun showThrowableError(t: Throwable) {
        binding.swipeToRefresh.showErrorSnackbar(t)
    }

    /**
     * The empty-state progress and the list swap visibility, so only one of the two shows.
     */
    override fun showEmptyProgress(flag: Boolean) {
        binding.progressEmptyListView.root.setVisible(flag)
        binding.swipeToRefresh.apply {
            setVisible(!flag)
            // Posted so the spinner is stopped after the visibility change.
            post { isRefreshing = false }
        }
    }

    override fun showRefreshProgress(flag: Boolean) {
        binding.swipeToRefresh.isRefreshing = flag
    }

    override fun showFullScreenProgress(flag: Boolean) {
        binding.fullScreenProgress.root.setVisible(flag)
    }

    override fun showErrorView(flag: Boolean) {
        binding.errorView.root.setVisible(flag)
        // Pull to refresh is off while the error view shows; its own refresh button takes over.
        binding.swipeToRefresh.isEnabled = !flag
    }

    /**
     * Each of the three error setters leaves flag unread and only fills in the error view;
     * showErrorView shows or hides it. icon is nullable in the binding, so it is set only where
     * the layout has one.
     */
    override fun setNoInternetConnectionError(flag: Boolean) = with(binding.errorView) {
        icon?.setImageResource(R.drawable.ic_robot_cry)
        title.text = getString(R.string.no_internet_title)
        subtitle.text = getString(R.string.no_internet_subtitle)
    }

    override fun setUnknownError(flag: Boolean) = with(binding.errorView) {
        icon?.setImageResource(R.drawable.ic_robot)
        title.text = getString(R.string.error_list_title)
        subtitle.text = getString(R.string.error_list_subtitle)
    }

    override fun setHaveNoAccessError(flag: Boolean) = with(binding.errorView) {
        icon?.setImageResource(R.drawable.ic_robot)
        title.text = getString(R.string.pr_no_access_title)
        subtitle.text = getString(R.string.pr_no_access_subtitle)
    }

    /**
     * Throws ClassCastException if the parent fragment is not a BottomNavListener.
     */
    override fun hideBottomNav() {
        (parentFragment as BottomNavListener).setLoading(false)
    }

    companion object {
        // The names the screen factory and the click listener read the companion by
        @JvmField
        val COMPANION = this

        @JvmField
        val companion = this
    }
}
