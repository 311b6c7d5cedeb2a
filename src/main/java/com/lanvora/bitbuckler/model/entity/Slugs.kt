/*
 * Passes a repository's two slugs through a Parcel as two strings, workspace first.
 */
package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Workspace and repository slugs of a repository screen ("slugs_arg").
 */
data class Slugs(val workspace: String, val repository: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workspace)
        parcel.writeString(repository)
    }

    /**
     * Reading a null slug fails at !!, so both slugs must be non-null when written.
     */
    companion object {
        @JvmField
        val CREATOR = creator { Slugs(it.readString()!!, it.readString()!!) }
    }
}
