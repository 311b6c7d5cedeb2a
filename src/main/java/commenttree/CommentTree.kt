package commenttree

import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.comment.Comment

/**
 * After a delete: drops the deleted comments that have no replies left, at every depth. A deleted
 * comment with replies stays, shown as deleted, so its replies keep their place.
 */
fun updateCommentTree(nodes: MutableList<TreeNode<Comment>>) {
    nodes.forEach { updateCommentTree(it.children) }
    nodes.removeAll { it.element.isDeleted && it.children.isEmpty() }
}
