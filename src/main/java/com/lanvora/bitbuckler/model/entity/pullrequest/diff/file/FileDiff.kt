package com.lanvora.bitbuckler.model.entity.pullrequest.diff.file

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.TreeNode
import com.lanvora.bitbuckler.model.entity.comment.Comment
import com.lanvora.bitbuckler.model.entity.creator
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.CommentsHolder
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.AddedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.BinaryLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.CollapsedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.ConflictedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.RemovedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.UnchangedLine

/**
 * The changes of one file, parsed from its part of a unified git diff, with the comment threads
 * on the whole file and the number of threads whose line is gone.
 */
data class FileDiff(
    val filePath: String,
    var status: String,
    val lines: List<LineDiff>,
    override val comments: MutableList<TreeNode<Comment>> = mutableListOf(),
    var outdatedComments: Int = 0,
) : Parcelable, CommentsHolder {

    /**
     * True when the file holds merge conflict markers.
     */
    val isMergeConflict: Boolean
        get() = lines.any { it is ConflictedLine }

    /**
     * True when the file has more lines than the changes screen shows.
     */
    val isLarge: Boolean
        get() = lines.size > MAX_LINES

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(status)
        parcel.writeInt(lines.size)
        lines.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(comments.size)
        comments.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(outdatedComments)
    }

    companion object {
        private const val MAX_LINES = 1000

        @JvmField
        val CREATOR = creator {
            val loader = FileDiff::class.java.classLoader
            FileDiff(
                it.readString()!!,
                it.readString()!!,
                List(it.readInt()) { _ -> it.readParcelable<LineDiff>(loader)!! },
                MutableList(it.readInt()) { _ -> TreeNode.CREATOR.createFromParcel(it) },
                it.readInt()
            )
        }

        private val HUNK = Regex("""^@@ -(\d+)(?:,\d+)? \+(\d+)(?:,\d+)? @@""")

        /**
         * Parses the part of a unified diff that follows a "diff --git " header, e.g.
         * "a/x.txt b/x.txt\nindex 1..2 100644\n--- a/x.txt\n+++ b/x.txt\n@@ -1,2 +1,2 @@\n a\n-b\n+c\n".
         * Each hunk starts with a CollapsedLine for its header; lines inside merge conflict
         * markers ("<<<<<<<" to ">>>>>>>") added by the diff become ConflictedLines. The status
         * is read from the extended header (added, removed, renamed, else modified).
         */
        @JvmStatic
        fun parse(diff: String): FileDiff {
            val text = diff.split("\n")
            var path = text.first().substringAfterLast(" b/")
            var status = "modified"
            val lines = mutableListOf<LineDiff>()
            var oldNumber = 0
            var newNumber = 0
            var inHunk = false
            var inConflict = false
            for (line in text.drop(1)) {
                val hunk = HUNK.find(line)
                when {
                    hunk != null -> {
                        oldNumber = hunk.groupValues[1].toInt()
                        newNumber = hunk.groupValues[2].toInt()
                        inHunk = true
                        lines.add(CollapsedLine(line))
                    }
                    !inHunk -> when {
                        line.startsWith("new file mode") -> status = "added"
                        line.startsWith("deleted file mode") -> status = "removed"
                        line.startsWith("rename to ") -> {
                            status = "renamed"
                            path = line.removePrefix("rename to ")
                        }
                        line.startsWith("+++ b/") -> path = line.removePrefix("+++ b/")
                        line.startsWith("Binary files ") -> lines.add(BinaryLine(line))
                    }
                    line.startsWith("+") -> {
                        val content = line.substring(1)
                        if (content.startsWith("<<<<<<<")) {
                            inConflict = true
                        }
                        lines.add(
                            if (inConflict) ConflictedLine(newNumber, content, true)
                            else AddedLine(newNumber, content, false)
                        )
                        if (content.startsWith(">>>>>>>")) {
                            inConflict = false
                        }
                        newNumber++
                    }
                    line.startsWith("-") -> lines.add(RemovedLine(oldNumber++, line.substring(1), inConflict))
                    line.startsWith(" ") -> lines.add(UnchangedLine(oldNumber++, newNumber++, line.substring(1), inConflict, mutableListOf()))
                    // "\ No newline at end of file" and the empty text after the last newline
                    else -> Unit
                }
            }
            return FileDiff(path, status, lines)
        }
    }
}
