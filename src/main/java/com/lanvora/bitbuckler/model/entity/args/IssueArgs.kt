/*
 * Parcels the workspace and repository slugs and the issue number, in the order CREATOR reads
 * them.
 */
package com.lanvora.bitbuckler.model.entity.args

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.creator

/**
 * Arguments of the issue details screen ("issue_scope_arg").
 */
data class IssueArgs(
    val workspaceSlug: String,
    val repositorySlug: String,
    val id: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workspaceSlug)
        parcel.writeString(repositorySlug)
        // The id travels as a plain int, so it is never null. The slugs fail at !! on read if they
        // were written as null.
        parcel.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR = creator { IssueArgs(it.readString()!!, it.readString()!!, it.readInt()) }
    }
}
