/*
 * Displays comment threads through CommentTreeAdapter and passes each user action to
 * CommentListPresenter, which answers through the CommentView methods below. showData builds a new
 * adapter with the reply, edit and delete callbacks and the account. updateComments only replaces
 * that adapter's rows, so it does nothing before the first showData. The delete confirmation
 * dialog is held here, with at most one open at a time, and closing it by the user is reported
 * back to the presenter.
 */
package app.comments.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.comments.tree.CommentTreeAdapter
import app.extensions.setColors
import app.extensions.setVisible
import app.extensions.showErrorSnackbar
import app.image.loadImage
import app.pullrequest.items.CommentsItem
import app.ui.callback.Retryable
import app.util.argument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.databinding.FragmentCommentListBinding
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import com.lanvora.bitbuckler.ui.screen.comment.list.CommentListPresenter
import io.noties.markwon.Markwon
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The general comments of a pull request, commit or issue ("comments_scope_arg": CommentsArgs) as
 * threads: pull to refresh, add a comment, reply, and edit or delete one's own comments.
 */
class CommentListFragment : MvpAppCompatFragment(R.layout.fragment_comment_list), CommentView, Retryable {

    /**
     * Bound to the fragment's view, so it is used only between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentCommentListBinding::bind)

    /** The parent fragment must implement RouterProvider. */
    val presenter: CommentListPresenter by moxyPresenter {
        // The presenter comes from the Koin scope with two parameters: the parent's router first,
        // then the CommentsArgs read from the arguments under KEY_COMMENTS_SCOPE.
        get<CommentListPresenter> {
            parametersOf((parentFragment as RouterProvider).router, argument<CommentsArgs>(KEY_COMMENTS_SCOPE))
        }
    }

    /**
     * The one Markdown renderer handed to each adapter this fragment creates.
     */
    private val markwon: Markwon by inject()

    /**
     * Null until the first showData, which sets it to a new adapter each time.
     */
    private var adapter: CommentTreeAdapter? = null

    /**
     * The confirmation dialog now on screen, or null when none is open.
     */
    private var deleteDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The toolbar arrow acts like the system back press.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            swipeToRefresh.setColors()
            // A pull and the error view's button both start the same refresh in the presenter.
            swipeToRefresh.setOnRefreshListener { presenter.refresh() }
            errorView.refreshButton.setOnClickListener { presenter.refresh() }
            commentsTree.newComment.setOnClickListener { presenter.addComment() }
        }
    }

    override fun showData(commentsItem: CommentsItem) {
        binding.commentsTree.accountAvatar.loadImage(commentsItem.author.links.avatar.href)
        // Delete does not open the dialog here: it asks the presenter, which can call
        // showCommentDeleteDialog back. The account is set inside apply, before the adapter
        // reaches the RecyclerView, so the first bind already knows which comments are the user's.
        adapter = CommentTreeAdapter(
            markwon,
            { comment: Comment -> presenter.reply(comment) },
            { comment: Comment -> presenter.editComment(comment) },
            { comment: Comment -> presenter.showCommentDeleteDialog(comment) },
            commentsItem.comments.toMutableList()
        ).apply { account = commentsItem.author }
        binding.commentsTree.recyclerViewComments.adapter = adapter
    }

    override fun updateComments(comments: List<TreeNode<Comment>>) {
        // With no adapter yet the new threads are dropped, since only showData creates one.
        adapter?.setComments(comments)
    }

    override fun showEmptyProgress(show: Boolean) {
        binding.emptyProgress.root.setVisible(show)
    }

    override fun showRefreshProgress(show: Boolean) {
        binding.swipeToRefresh.isRefreshing = show
    }

    override fun showFullScreenProgress(show: Boolean) {
        binding.fullScreenProgress.root.setVisible(show)
    }

    override fun showErrorMessage(e: Throwable) {
        // An error ends any running pull, so the spinner is stopped before the snackbar shows.
        binding.swipeToRefresh.isRefreshing = false
        binding.root.showErrorSnackbar(e)
    }

    override fun showEmptyError(show: Boolean, error: Throwable?) = with(binding.errorView) {
        // Only these three network failures get the no-internet texts; any other error, or a null
        // error, gets the general list error. For example, a SocketTimeoutException shows
        // ic_robot_cry.
        if (error is UnknownHostException || error is SocketTimeoutException || error is ConnectException) {
            // The icon view can be null, so the image is set only when it is present.
            icon?.setImageResource(R.drawable.ic_robot_cry)
            title.text = getString(R.string.no_internet_title)
            subtitle.text = getString(R.string.no_internet_subtitle)
        } else {
            icon?.setImageResource(R.drawable.ic_robot)
            title.text = getString(R.string.error_list_title)
            subtitle.text = getString(R.string.error_list_subtitle)
        }
        // The texts are set even when show is false, and then only visibility changes.
        root.setVisible(show)
    }

    override fun showCommentDeleteDialog(comment: Comment) {
        // The old dialog's listener is removed before it is dismissed, so replacing a dialog does
        // not tell the presenter that the dialog was hidden.
        deleteDialog?.setOnDismissListener(null)
        deleteDialog?.dismiss()
        deleteDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.pr_confirm_delete_comment_title)
            .setMessage(R.string.pr_confirm_delete_comment_message)
            .setPositiveButton(R.string.pr_confirm_delete_comment_yes, DeleteCommentClickListener(this, comment))
            .setNegativeButton(R.string.pr_confirm_delete_comment_no, null)
            .setOnDismissListener { presenter.hideCommentDeleteDialog() }
            .create()
        // Safe to force here: the builder has just assigned a dialog.
        deleteDialog!!.show()
    }

    override fun hideCommentDeleteDialog() {
        // The listener is cleared first, so this dismissal, which the presenter asked for, is not
        // reported back to it as a user dismissal.
        deleteDialog?.setOnDismissListener(null)
        deleteDialog?.dismiss()
        deleteDialog = null
    }

    override fun onDestroyView() {
        // The dialog is closed with the view so it does not outlive the window it was shown in.
        // The presenter is not told, so its state can show the dialog again on a new view.
        hideCommentDeleteDialog()
        super.onDestroyView()
    }

    override fun retry() {
        // Leaves this screen through the presenter's router.
        presenter.router.exit()
    }

    companion object {
        const val KEY_COMMENTS_SCOPE = "comments_scope_arg"

        /** The comments screen of a pull request, commit or issue. */
        @JvmStatic
        fun newInstance(commentsArgs: CommentsArgs) = CommentListFragment().apply {
            // Read back at creation by argument<CommentsArgs> under the same key.
            arguments = bundleOf(KEY_COMMENTS_SCOPE to commentsArgs)
        }
    }
}
