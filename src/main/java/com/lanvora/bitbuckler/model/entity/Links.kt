package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The "links" object of users, workspaces, projects and repositories; only the avatar is read.
 */
data class Links(val avatar: Link) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = avatar.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR = creator { Links(Link.CREATOR.createFromParcel(it)) }
    }
}
