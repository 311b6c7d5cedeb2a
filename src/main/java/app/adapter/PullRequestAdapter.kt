/*
 * Shows the activity list's rows from items, picking a view type per element: a row for a
 * TrackedPullRequest, a progress row for a FooterItem, or a retry row for anything else. The
 * adapter never changes items itself. Outside code edits the list, checks which footer is there
 * with hasProgressItem and hasErrorItem, and reports changes through d and e. A row tap hands its
 * pull request to onPullRequestClick, and the retry button calls onRetry.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPullRequestBinding
import app.binding.RetryBinding
import app.image.ImageLoader
import app.ui.pullrequest.PullRequestBindingFactory
import app.ui.tabs.BaseViewHolder
import app.util.DateFormatter
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest
import paging.ErrorItem
import paging.FooterItem

/**
 * Rows of the activity list: the signed-in user's pull requests, then a loading row (FooterItem)
 * while the next page loads, or a retry row (ErrorItem) after it failed.
 */
class PullRequestAdapter(
    callback: (TrackedPullRequest) -> Unit,
    retryCallback: () -> Unit,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Public fields, so Java callers such as AdapterUpdateCallback read the callbacks directly.
     */
    @JvmField
    val onPullRequestClick: (TrackedPullRequest) -> Unit = callback

    @JvmField
    val onRetry: () -> Unit = retryCallback

    /** TrackedPullRequest rows, and at most one FooterItem or ErrorItem at the end. */
    @JvmField
    val items: MutableList<Any> = ArrayList()

    /**
     * Set when attached; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is neither a pull request nor a FooterItem, normally the ErrorItem, gets the
     * retry row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TrackedPullRequest -> TYPE_PULL_REQUEST
        is FooterItem -> TYPE_PROGRESS
        else -> TYPE_ERROR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PULL_REQUEST -> PullRequestViewHolder(inflater.inflate(R.layout.item_pull_request, parent, false))
            TYPE_PROGRESS -> ProgressViewHolder(inflater.inflate(R.layout.item_progress, parent, false))
            else -> ErrorViewHolder(inflater.inflate(R.layout.item_progress_error, parent, false))
        }
    }

    /**
     * Progress rows bind nothing; the retry row's listener is set on every bind, including reused
     * holders.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is PullRequestViewHolder -> holder.bind(items[position] as TrackedPullRequest)
            is ErrorViewHolder -> holder.retryButton.setOnClickListener { onRetry() }
        }
    }

    /**
     * Both checks look only at the last element, where a footer row sits; an empty list has
     * neither.
     */
    fun hasProgressItem(): Boolean = items.isNotEmpty() && items.last() is FooterItem

    fun hasErrorItem(): Boolean = items.isNotEmpty() && items.last() is ErrorItem

    /** notifyItemInserted and notifyItemRemoved under the names the footer rows' task (DeferredTask) calls. */
    fun d(position: Int) = notifyItemInserted(position)

    fun e(position: Int) = notifyItemRemoved(position)

    inner class PullRequestViewHolder(view: View) : BaseViewHolder(view) {
        // The same row as the repository's pull-request list (item_pull_request).
        private val binding = PullRequestBindingFactory().invoke(this) as ItemPullRequestBinding

        init {
            // Set once per holder rather than on each bind; the listener receives both the adapter
            // and this holder.
            view.setOnClickListener(ClickListener(this@PullRequestAdapter, this))
        }

        fun bind(pullRequest: TrackedPullRequest) {
            val context = itemView.context
            ImageLoader.load(binding.avatar, pullRequest.authorAvatar, 0)
            binding.author.text = pullRequest.authorDisplayName
            binding.title.text = pullRequest.title
            binding.createdOn.text = context.getString(R.string.created, DateFormatter.format(pullRequest.createdOn, context))
            binding.updatedOn.text = context.getString(R.string.updated, DateFormatter.format(pullRequest.updatedOn, context))
            binding.requestId.text = context.getString(R.string.pull_request_id, pullRequest.idInRepository)
            // The when lists each of the four states with no else, so a state added later needs
            // its own colour here.
            ImageLoader.setTintColor(binding.iconState, when (pullRequest.state) {
                PullRequestState.OPEN -> R.color.openStateAccentColor
                PullRequestState.MERGED -> R.color.mergedStateAccentColor
                PullRequestState.DECLINED -> R.color.declinedStateAccentColor
                PullRequestState.SUPERSEDED -> R.color.supersededStateAccentColor
            })
            // Hidden at zero; shown again otherwise, since the row may be reused from a hidden one.
            binding.commentCount.visibility = if (pullRequest.commentCount == 0) View.GONE else View.VISIBLE
            binding.commentCount.text = pullRequest.commentCount.toString()
        }
    }

    inner class ErrorViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up once when the holder is created; onBindViewHolder only sets its listener.
         */
        val retryButton: Button = RetryBinding.bindRetry(view).retryButton
    }

    inner class ProgressViewHolder(view: View) : BaseViewHolder(view)

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private companion object {
        const val TYPE_PULL_REQUEST = 0
        const val TYPE_PROGRESS = 1
        const val TYPE_ERROR = 2
    }
}
