/*
 * Parcels an account field by field. CREATOR reads in exactly the order writeToParcel writes, so
 * adding a field means changing both.
 */
package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An account of the REST API (GET 2.0/user, 2.0/users/{id}, comment and pull request authors).
 */
data class User(
    val uuid: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("account_id")
    val accountId: String?,
    val nickname: String?,
    val links: Links,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(displayName)
        // accountId and nickname may be null. writeString keeps the null, and CREATOR reads them
        // without !!.
        parcel.writeString(accountId)
        parcel.writeString(nickname)
        links.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            // Links comes last and is read through Links.CREATOR, because it was written without a
            // class name.
            User(it.readString()!!, it.readString()!!, it.readString(), it.readString(), Links.CREATOR.createFromParcel(it))
        }
    }
}
