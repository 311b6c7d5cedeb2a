package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a "links" object of the REST API: {"href": "..."}.
 */
data class Link(val href: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(href)

    companion object {
        @JvmField
        val CREATOR = creator { Link(it.readString()) }
    }
}
