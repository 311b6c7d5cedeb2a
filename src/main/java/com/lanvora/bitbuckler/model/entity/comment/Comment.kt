/*
 * Holds one comment as the API returns it and moves it between screens through a Parcel. isDeleted
 * is the only field that can change in place, while updateComment returns a copy with new content.
 * Content and user are written inline, while parent and inline go through writeParcelable, which
 * carries a class name and allows null.
 */
package com.lanvora.bitbuckler.model.entity.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanvora.bitbuckler.model.entity.Content
import com.lanvora.bitbuckler.model.entity.User
import com.lanvora.bitbuckler.model.entity.creator
import com.lanvora.bitbuckler.model.entity.readBool
import com.lanvora.bitbuckler.model.entity.readDateTime
import com.lanvora.bitbuckler.model.entity.readNested
import com.lanvora.bitbuckler.model.entity.writeBool
import com.lanvora.bitbuckler.model.entity.writeDateTime
import java.time.LocalDateTime

/**
 * A comment of a pull request, issue or commit (GET/POST/PUT {scope}/{id}/comments).
 */
data class Comment(
    val id: Int,
    val content: Content,
    val user: User,
    @SerializedName("created_on")
    val createdOn: LocalDateTime,
    @SerializedName("updated_on")
    val updatedOn: LocalDateTime?,
    @SerializedName("deleted")
    @get:JvmName("getDeleted")
    var isDeleted: Boolean,
    val parent: Parent?,
    val inline: Inline?,
) : Parcelable {

    /**
     * An inline comment on a whole file rather than on one of its lines.
     */
    val isFileComment: Boolean
        get() = inline != null && inline.from == null && inline.to == null

    /**
     * A copy carrying the given content.
     */
    fun updateComment(content: Content): Comment = copy(content = content)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        content.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
        parcel.writeDateTime(createdOn)
        // updatedOn may be null. writeDateTime writes its ISO text or null, and readDateTime
        // parses it back.
        parcel.writeDateTime(updatedOn)
        parcel.writeBool(isDeleted)
        // Parent and Inline are read back with readNested, which uses readParcelable with their
        // class loader.
        parcel.writeParcelable(parent, flags)
        parcel.writeParcelable(inline, flags)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            // Reads strictly in write order: id, content, user, the two dates, the flag, parent
            // and inline. A null createdOn fails at !!.
            Comment(
                it.readInt(), Content.CREATOR.createFromParcel(it), User.CREATOR.createFromParcel(it),
                it.readDateTime()!!, it.readDateTime(), it.readBool(), it.readNested(), it.readNested()
            )
        }
    }
}
