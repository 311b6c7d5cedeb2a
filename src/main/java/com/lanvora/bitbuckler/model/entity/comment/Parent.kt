/*
 * Carries the id of the comment a reply answers through a Parcel as a single int.
 */
package com.lanvora.bitbuckler.model.entity.comment

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.creator

/**
 * The comment a reply answers: {"id": 123}.
 */
data class Parent(val id: Int) : Parcelable {

    override fun describeContents() = 0

    /**
     * Only the id is written, as one int, matching the single readInt of CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(id)

    companion object {
        @JvmField
        val CREATOR = creator { Parent(it.readInt()) }
    }
}
