package com.lanvora.bitbuckler.model.entity.pullrequest.diff

import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.comment.Comment

/**
 * A file or line of a diff that carries comment threads.
 */
interface CommentsHolder {
    val comments: MutableList<TreeNode<Comment>>
}
