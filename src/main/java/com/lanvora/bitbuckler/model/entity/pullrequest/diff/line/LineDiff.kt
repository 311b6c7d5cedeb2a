package com.lanvora.bitbuckler.model.entity.pullrequest.diff.line

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.CommentsHolder

/**
 * One line of a file diff: its text without the "+", "-" or " " prefix, whether it lies inside a
 * merge conflict, and the comment threads on it.
 */
abstract class LineDiff(
    open val content: String,
    open val isConflicted: Boolean,
    override val comments: MutableList<TreeNode<Comment>>,
) : Parcelable, CommentsHolder {

    /**
     * The larger line number of this line, which sizes the number columns.
     */
    abstract val maxLineNumber: Int

    /**
     * The old-file number as text of the given width; blank for a line the old file lacks.
     */
    abstract fun oldNumberToString(length: Int): String

    /**
     * The new-file number as text of the given width; blank for a line the new file lacks.
     */
    abstract fun newNumberToString(length: Int): String

    override fun describeContents() = 0

    internal companion object {
        /** Left-aligned number of an old-file line, e.g. "12 " for width 3, as UnchangedLine pads it. */
        fun oldText(number: Int?, length: Int) = (number?.toString() ?: "").padEnd(length)

        /** Right-aligned number of a new-file line, e.g. " 12" for width 3, as UnchangedLine pads it. */
        fun newText(number: Int?, length: Int) = (number?.toString() ?: "").padStart(length)

        fun writeComments(parcel: Parcel, comments: List<TreeNode<Comment>>, flags: Int) {
            parcel.writeInt(comments.size)
            comments.forEach { it.writeToParcel(parcel, flags) }
        }

        fun readComments(parcel: Parcel): MutableList<TreeNode<Comment>> =
            MutableList(parcel.readInt()) { TreeNode.CREATOR.createFromParcel(parcel) }
    }
}
