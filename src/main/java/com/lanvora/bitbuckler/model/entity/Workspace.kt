package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * A workspace of GET 2.0/workspaces, also a row of the Room table Workspace (links and createdOn
 * stored as text) and the "workspace_arg" of the workspace screens.
 */
@Entity
data class Workspace(
    @PrimaryKey
    val uuid: String,
    val name: String,
    val slug: String,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    val links: Links,
    @SerializedName("created_on")
    val createdOn: LocalDateTime,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeBool(isPrivate)
        links.writeToParcel(parcel, flags)
        parcel.writeDateTime(createdOn)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            Workspace(
                it.readString()!!, it.readString()!!, it.readString()!!, it.readBool(),
                Links.CREATOR.createFromParcel(it), it.readDateTime()!!
            )
        }
    }
}
