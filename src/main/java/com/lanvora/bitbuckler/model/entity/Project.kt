/*
 * Carries a project between screens by flattening it into a Parcel. The write order here is the
 * read order of CREATOR, so the two must change together.
 */
package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A project of GET 2.0/workspaces/{workspace}/projects, the "project_arg" of the project screen.
 */
data class Project(
    val uuid: String,
    val key: String,
    val name: String,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    val links: Links,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeBool(isPrivate)
        // Links writes its avatar inline, without a class name, so CREATOR reads it back at this
        // same position through Links.CREATOR.
        links.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            // A string written as null fails here at !!. isPrivate travels as an int, 1 or 0.
            Project(it.readString()!!, it.readString()!!, it.readString()!!, it.readBool(), Links.CREATOR.createFromParcel(it))
        }
    }
}
