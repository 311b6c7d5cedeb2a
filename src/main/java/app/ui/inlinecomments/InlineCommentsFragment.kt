/*
 * Shows the comment thread for one line of a pull request file diff. The header shows the file
 * status and path, the line row shows the line numbers, prefix colour and content (or is hidden
 * when there is no line), and a CommentTreeAdapter lists the comments. The Moxy presenter drives
 * the screen through the InlineCommentsView calls, and the adapter's add, edit and delete actions
 * go back to it. Deleting goes through a confirmation dialog that the fragment keeps so it can
 * dismiss it later, including on destroy.
 */
package app.ui.inlinecomments

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.DialogDismissListener
import io.noties.markwon.Markwon as ApiClient
import app.binding.CommentsTreeBinding
import app.binding.InlineCommentsBinding
import app.binding.ProgressOverlayBinding
import app.comments.tree.CommentTreeAdapter
import app.comments.view.DeleteCommentClickListener
import app.coroutines.getKoinScope
import app.style.IssueStyles
import app.image.loadImage
import app.lorvezo.ConfirmDialogListener
import app.ui.callback.BottomNavListener
import app.ui.callback.Retryable
import app.ui.callback.SlideInFragment
import app.util.find
import app.util.getStringRes
import app.util.hide
import app.util.setTextColorRes
import app.util.setVisible
import app.util.showErrorSnackbar
import app.util.viewBinding
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.User
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.BinaryLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter
import com.google.android.material.appbar.AppBarLayout
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class InlineCommentsFragment : MvpAppCompatFragment(R.layout.fragment_inline_comments),
    InlineCommentsView, Retryable, SlideInFragment {

    /**
     * The first read must happen while the view exists, because BindingFactory calls requireView.
     */
    private val binding: InlineCommentsBinding by viewBinding(BindingFactory())

    /**
     * Moxy keeps the presenter under a key made of the presenter class name plus ".presenter".
     * When it needs a new one, it takes it from this fragment's Koin scope with the parameters
     * built by PresenterParamsProvider.
     */
    val presenter: InlineCommentsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        InlineCommentsPresenter::class.java.name + "." + "presenter"
    ) {
        getKoinScope().get<InlineCommentsPresenter>(
            InlineCommentsPresenter::class,
            null,
            PresenterParamsProvider(this)
        )
    }

    /**
     * Resolved from the Koin scope on first use and passed to every CommentTreeAdapter this
     * fragment builds; SYNCHRONIZED ensures concurrent first reads produce one instance.
     */
    private val client: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiClientProvider(this))

    /**
     * Null until showInlineComments runs, so updateComments does nothing before then.
     */
    private var adapter: CommentTreeAdapter? = null

    /**
     * Kept so hideDeleteCommentDialog and onDestroy can dismiss the latest dialog; each
     * showDeleteCommentDialog call replaces it.
     */
    private var deleteDialog: AlertDialog? = null

    override fun showInlineComments(
        file: FileDiff,
        diff: LineDiff?,
        comments: List<TreeNode<Comment>>,
        account: User
    ) = with(binding) {
        fileStatus.setImageResource(IssueStyles.statusIcon(file.status))
        filePath.text = IssueStyles.fileName(file)
        // Without a diff line the whole line row is hidden, leaving only the file header and the
        // comments.
        if (diff == null) {
            lineView.hide()
        } else {
            lineView.setBackgroundResource(IssueStyles.lineBackground(diff))
            // Digit count of the largest line number, e.g. maxLineNumber 1234 gives "1234".length
            // = 4; both number columns are formatted with this same value.
            val numberTextSize = diff.maxLineNumber.toString().length
            oldLineNumber.text = diff.oldNumberToString(numberTextSize)
            newLineNumber.text = diff.newNumberToString(numberTextSize)

            prefix.setTextColorRes(IssueStyles.prefixColor(diff))
            // Binary lines have no text, so a fixed string resource is shown in place of the
            // content.
            content.text = when (diff) {
                is BinaryLine -> content.getStringRes(R.string.line_binary_content)
                else -> diff.content
            }
        }

        commentsTree.accountAvatar.loadImage(account.links.avatar.href)
        // A new adapter is built on every call, with a mutable copy of the comment list, and its
        // callbacks send add, edit and delete requests to the presenter.
        adapter = CommentTreeAdapter(
            client,
            AddCommentFunction(presenter),
            EditCommentFunction(presenter),
            ShowDeleteCommentDialogFunction(presenter),
            comments.toMutableList()
        ).apply {
            this.account = account
        }
        commentsTree.recyclerViewComments.adapter = adapter
    }

    override fun showDeleteCommentDialog(comment: Comment) {
        // The positive button deletes the comment through DeleteCommentClickListener, and any
        // dismissal runs DialogDismissListener.
        deleteDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.pr_confirm_delete_comment_title)
            .setMessage(R.string.pr_confirm_delete_comment_message)
            .setPositiveButton(
                R.string.pr_confirm_delete_comment_yes,
                DeleteCommentClickListener(this, comment)
            )
            .setNegativeButton(R.string.pr_confirm_delete_comment_no, ConfirmDialogListener(this))
            .setOnDismissListener(DialogDismissListener(this))
            .create()
        deleteDialog!!.show()
    }

    override fun hideDeleteCommentDialog() {
        // Does nothing when no dialog has been created yet.
        deleteDialog?.dismiss()
    }

    override fun showError(error: Throwable) = showErrorSnackbar(binding.container, error)

    /**
     * The parent fragment must implement BottomNavListener, otherwise the cast throws.
     */
    override fun hideBottomNav() = (parentFragment as BottomNavListener).setLoading(false)

    override fun updateComments(comments: List<TreeNode<Comment>>) {
        // Ignored until showInlineComments has created the adapter.
        adapter?.setComments(comments)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismiss listener is removed first, so dismissing the dialog during destroy does not
        // run DialogDismissListener.
        with(deleteDialog) {
            this?.setOnDismissListener(null)
            this?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener(InlineCommentClickListener(this@InlineCommentsFragment, 0))
            commentsTree.newComment.setOnClickListener(InlineCommentClickListener(this@InlineCommentsFragment, 1))
        }
    }

    override fun showDeleteCommentProgress(visible: Boolean) {
        binding.deleteCommentProgress.root.setVisible(visible)
    }

    /**
     * Retry requests from the parent tab are handed to the presenter.
     */
    override fun retry() = presenter.retry()

    /** The toolbar's back arrow: leaves the thread like the back button. */
    fun close() = presenter.retry()

    private class ApiClientProvider(
        private val scope: ComponentCallbacks
    ) : () -> ApiClient {
        // Lazy initializer for client: resolves ApiClient from the component's Koin scope with no
        // qualifier and no parameters.
        override fun invoke(): ApiClient = scope.getKoinScope().get(ApiClient::class, null, null)
    }

    // Binds the views of fragment_inline_comments and fails on the first missing view id
    private class BindingFactory : (Fragment) -> InlineCommentsBinding {
        override fun invoke(fragment: Fragment): InlineCommentsBinding {
            val view = fragment.requireView()
            // missingId always holds the id about to be looked up, so when a lookup returns null
            // and the block exits early, the throw below names that id; e.g. a missing content
            // view leaves missingId at R.id.content.
            var missingId = R.id.appbar
            run {
                val appbar = view.find<AppBarLayout>(R.id.appbar) ?: return@run
                missingId = R.id.commentsTree
                val commentsTreeView = view.find<View>(R.id.commentsTree) ?: return@run
                // Children of commentsTree are checked in their own block with missingChildId, and
                // a missing child throws at once, with its name resolved through
                // commentsTreeView's resources, instead of reaching the outer throw.
                var missingChildId = R.id.accountAvatar
                val commentsTree = run inner@{
                    val accountAvatar = commentsTreeView.find<ImageView>(R.id.accountAvatar) ?: return@inner null
                    missingChildId = R.id.commentsTitle
                    val commentsTitle = commentsTreeView.find<TextView>(R.id.commentsTitle) ?: return@inner null
                    missingChildId = R.id.newComment
                    val newComment = commentsTreeView.find<TextView>(R.id.newComment) ?: return@inner null
                    missingChildId = R.id.recyclerViewComments
                    val recyclerViewComments =
                        commentsTreeView.find<RecyclerView>(R.id.recyclerViewComments) ?: return@inner null
                    // The commentsTree root must be a ConstraintLayout, or the cast throws.
                    CommentsTreeBinding(
                        commentsTreeView as ConstraintLayout, accountAvatar, commentsTitle, newComment,
                        recyclerViewComments
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + commentsTreeView.resources.getResourceName(missingChildId)
                )
                missingId = R.id.container
                val container = view.find<LinearLayout>(R.id.container) ?: return@run
                missingId = R.id.content
                val content = view.find<TextView>(R.id.content) ?: return@run
                missingId = R.id.deleteCommentProgress
                val deleteCommentProgressView = view.find<View>(R.id.deleteCommentProgress) ?: return@run
                val deleteCommentProgress = ProgressOverlayBinding.bind(deleteCommentProgressView)
                missingId = R.id.fileDivider
                val fileDivider = view.find<View>(R.id.fileDivider) ?: return@run
                missingId = R.id.fileHeader
                val fileHeader = view.find<LinearLayout>(R.id.fileHeader) ?: return@run
                missingId = R.id.filePath
                val filePath = view.find<TextView>(R.id.filePath) ?: return@run
                missingId = R.id.fileStatus
                val fileStatus = view.find<ImageView>(R.id.fileStatus) ?: return@run
                missingId = R.id.horizontalScrollView
                val horizontalScrollView = view.find<HorizontalScrollView>(R.id.horizontalScrollView) ?: return@run
                missingId = R.id.lineView
                val lineView = view.find<LinearLayout>(R.id.lineView) ?: return@run
                missingId = R.id.newLineNumber
                val newLineNumber = view.find<TextView>(R.id.newLineNumber) ?: return@run
                missingId = R.id.oldLineNumber
                val oldLineNumber = view.find<TextView>(R.id.oldLineNumber) ?: return@run
                missingId = R.id.prefix
                val prefix = view.find<TextView>(R.id.prefix) ?: return@run
                missingId = R.id.toolbar
                val toolbar = view.find<Toolbar>(R.id.toolbar) ?: return@run
                missingId = R.id.toolbarDivider
                val toolbarDivider = view.find<View>(R.id.toolbarDivider) ?: return@run
                // Reached only when every view was found; the root view must be a
                // CoordinatorLayout.
                return InlineCommentsBinding(
                    view as CoordinatorLayout, appbar, commentsTree, container, content,
                    deleteCommentProgress, fileDivider, fileHeader, filePath, fileStatus,
                    horizontalScrollView, lineView, newLineNumber, oldLineNumber, prefix, toolbar,
                    toolbarDivider
                )
            }
            // Reached only after an outer lookup returned null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    companion object {
        /**
         * Argument key that PresenterParamsProvider reads as the presenter's second parameter.
         */
        const val KEY_INLINE_COMMENTS_SCOPE = "inline_comments_scope_arg"
    }
}
