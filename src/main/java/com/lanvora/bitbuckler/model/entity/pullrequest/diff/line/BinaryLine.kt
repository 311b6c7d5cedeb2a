/*
 * A "Binary files ..." line that FileDiff.parse keeps from the header before any hunk; it has no
 * line numbers and is never conflicted.
 */
package com.lanvora.bitbuckler.model.entity.pullrequest.diff.line

import android.os.Parcel
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.creator

/**
 * Diff line without numbers: the notice that a binary file changed, whose content is not shown.
 */
data class BinaryLine(
    override val content: String,
    override val comments: MutableList<TreeNode<Comment>> = mutableListOf(),
) : LineDiff(content, false, comments) {

    /**
     * Zero, so this line never widens the number columns.
     */
    override val maxLineNumber: Int
        get() = 0

    override fun oldNumberToString(length: Int) = oldText(null, length)

    override fun newNumberToString(length: Int) = newText(null, length)

    /**
     * Only content and comments are written, in the order CREATOR reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        writeComments(parcel, comments, flags)
    }

    companion object {
        @JvmField
        val CREATOR = creator { BinaryLine(it.readString()!!, readComments(it)) }
    }
}
