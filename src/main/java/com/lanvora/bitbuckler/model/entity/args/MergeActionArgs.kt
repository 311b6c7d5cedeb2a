/*
 * Carries what the merge dialog needs through a Parcel: two branch names, the pull request number
 * and title, then the close-source-branch flag.
 */
package com.lanvora.bitbuckler.model.entity.args

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.creator
import com.lanvora.bitbuckler.model.entity.readBool
import com.lanvora.bitbuckler.model.entity.writeBool

/**
 * Arguments of the merge dialog ("merge_args"): the branches, the pull request and whether its
 * source branch is closed by default.
 */
data class MergeActionArgs(
    val sourceBranch: String,
    val targetBranch: String,
    val pullRequestId: Int,
    val pullRequestTitle: String,
    val closeSourceBranch: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceBranch)
        parcel.writeString(targetBranch)
        parcel.writeInt(pullRequestId)
        parcel.writeString(pullRequestTitle)
        // writeBool writes 1 for true and 0 for false, and readBool turns any non-zero int back
        // into true.
        parcel.writeBool(closeSourceBranch)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            // Reads in write order, and any null string fails at !!.
            MergeActionArgs(it.readString()!!, it.readString()!!, it.readInt(), it.readString()!!, it.readBool())
        }
    }
}
