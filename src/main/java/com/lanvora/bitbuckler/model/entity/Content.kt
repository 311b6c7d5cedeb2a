package com.lanvora.bitbuckler.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Rendered text of a comment, issue or commit: {"raw": "...", "markup": "markdown", "html": "..."};
 * only the raw markdown is read.
 */
data class Content(val raw: String?) : Parcelable {

    /**
     * A copy whose raw text is the given one, e.g. with "@{uuid}" mentions replaced by names.
     */
    fun setMentionedRaw(raw: String?): Content = copy(raw = raw)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(raw)

    companion object {
        @JvmField
        val CREATOR = creator { Content(it.readString()) }
    }
}
