/*
 * FileDiff.parse makes one for each "+" row from a "<<<<<<<" line through the next ">>>>>>>" line,
 * both markers included, passing true for isConflicted; removed and unchanged rows inside the
 * block keep their own types with the flag set. Only the new-file number is kept, since these rows
 * are added.
 */
package com.lanvora.bitbuckler.model.entity.pullrequest.diff.line

import android.os.Parcel
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.creator
import com.lanvora.bitbuckler.model.entity.readBool
import com.lanvora.bitbuckler.model.entity.writeBool

/**
 * Diff line: a line of a merge conflict block, its markers included, numbered in the new file.
 */
data class ConflictedLine(
    val newNumber: Int,
    override val content: String,
    override val isConflicted: Boolean,
    override val comments: MutableList<TreeNode<Comment>> = mutableListOf(),
) : LineDiff(content, isConflicted, comments) {

    override val maxLineNumber: Int
        get() = newNumber

    /**
     * The old column is blank, as for an added line.
     */
    override fun oldNumberToString(length: Int) = oldText(null, length)

    override fun newNumberToString(length: Int) = newText(newNumber, length)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newNumber)
        parcel.writeString(content)
        parcel.writeBool(isConflicted)
        writeComments(parcel, comments, flags)
    }

    companion object {
        @JvmField
        val CREATOR = creator { ConflictedLine(it.readInt(), it.readString()!!, it.readBool(), readComments(it)) }
    }
}
