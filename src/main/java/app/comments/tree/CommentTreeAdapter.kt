package app.comments.tree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import app.util.DateFormatter
import app.util.setVisible
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.databinding.ItemCommentBinding
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.User
import com.lanvora.bitbuckler.model.entity.comment.Comment
import io.noties.markwon.Markwon

/**
 * Comment threads, each comment under its parent and indented by its depth, its text rendered
 * from Markdown with the mentions marked. The given nodes may be roots or a flattened list: a node
 * already shown as a reply is not shown twice. Every comment can be replied to; the account's own
 * comments can also be edited and deleted. A deleted comment keeps its place for its replies.
 */
class CommentTreeAdapter(
    private val markwon: Markwon,
    private val onReply: Function1<Comment, Any?>,
    private val onEdit: Function1<Comment, Any?>,
    private val onDelete: Function1<Comment, Any?>,
    comments: MutableList<TreeNode<Comment>>,
) : RecyclerView.Adapter<CommentTreeAdapter.CommentViewHolder>() {

    /** The user whose comments can be edited and deleted. */
    var account: User? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var rows: List<Pair<Comment, Int>> = flatten(comments)

    fun setComments(comments: List<TreeNode<Comment>>) {
        rows = flatten(comments)
        notifyDataSetChanged()
    }

    private fun flatten(nodes: List<TreeNode<Comment>>): List<Pair<Comment, Int>> {
        val shown = mutableSetOf<Int>()
        val result = mutableListOf<Pair<Comment, Int>>()
        fun walk(node: TreeNode<Comment>, depth: Int) {
            if (!shown.add(node.id)) return
            result.add(node.element to depth)
            node.children.forEach { walk(it, depth + 1) }
        }
        nodes.forEach { walk(it, 0) }
        return result
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentViewHolder(
        ItemCommentBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))
    )

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val (comment, depth) = rows[position]
        with(holder.binding) {
            val context = root.context
            root.setPaddingRelative((depth * INDENT_DP * context.resources.displayMetrics.density).toInt(), root.paddingTop, 0, root.paddingBottom)
            avatar.loadImage(comment.user.links.avatar.href)
            author.text = comment.user.displayName
            date.text = DateFormatter.format(comment.createdOn, context)
            if (comment.isDeleted) {
                this.comment.setText(R.string.pr_comment_deleted)
            } else {
                markwon.setMarkdown(this.comment, comment.content.raw ?: "")
            }
            val own = !comment.isDeleted && comment.user.uuid == account?.uuid
            reply.setVisible(!comment.isDeleted)
            edit.setVisible(own)
            delete.setVisible(own)
            reply.setOnClickListener { onReply.invoke(comment) }
            edit.setOnClickListener { onEdit.invoke(comment) }
            delete.setOnClickListener { onDelete.invoke(comment) }
        }
    }

    class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /** How far a reply is indented under its parent. */
        const val INDENT_DP = 16
    }
}
