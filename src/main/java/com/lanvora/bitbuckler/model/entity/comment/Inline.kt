package com.lanvora.bitbuckler.model.entity.comment

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.creator
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.AddedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.ConflictedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.RemovedLine
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.UnchangedLine

/**
 * Where an inline comment sits: the file path and the line in the old file (from) or in the new
 * file (to); both null for a comment on the whole file.
 */
data class Inline(val path: String, val from: Int?, val to: Int?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeValue(from)
        parcel.writeValue(to)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            val loader = Int::class.java.classLoader
            Inline(it.readString()!!, it.readValue(loader) as Int?, it.readValue(loader) as Int?)
        }

        /**
         * The anchor of a comment on the given line of the file, or on the file itself when line
         * is null: removed lines are addressed in the old file, the others in the new one.
         */
        fun fromDiff(file: FileDiff, line: LineDiff?): Inline = when (line) {
            is RemovedLine -> Inline(file.filePath, line.oldNumber, null)
            is UnchangedLine -> Inline(file.filePath, null, line.newNumber)
            is AddedLine -> Inline(file.filePath, null, line.newNumber)
            is ConflictedLine -> Inline(file.filePath, null, line.newNumber)
            else -> Inline(file.filePath, null, null)
        }
    }
}
