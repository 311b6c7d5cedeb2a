/*
 * Parcels a reference to a repository file: the slugs, through Slugs' own write and read, then the
 * commit hash and path.
 */
package com.lanvora.bitbuckler.model.entity.args

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.Slugs
import com.lanvora.bitbuckler.model.entity.creator

/**
 * Arguments of the file screen ("source_details_args"): a file of the repository at a commit.
 */
data class SourceDetailsArgs(
    val slugs: Slugs,
    val commitHash: String,
    val path: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Slugs writes itself inline without a class name, so CREATOR must read it first with
        // Slugs.CREATOR.
        slugs.writeToParcel(parcel, flags)
        parcel.writeString(commitHash)
        parcel.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR = creator { SourceDetailsArgs(Slugs.CREATOR.createFromParcel(it), it.readString()!!, it.readString()!!) }
    }
}
