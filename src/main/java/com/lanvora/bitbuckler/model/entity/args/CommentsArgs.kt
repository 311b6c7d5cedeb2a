package com.lanvora.bitbuckler.model.entity.args

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.Slugs
import com.lanvora.bitbuckler.model.entity.creator

/**
 * What comments are about: the repository, the kind of item (pull request, issue, commit) and its
 * id, as they fill .../{scope}/{id}/comments.
 */
data class CommentsArgs(
    val slugs: Slugs,
    val scope: CommentScope,
    val id: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        slugs.writeToParcel(parcel, flags)
        parcel.writeString(scope.name)
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            CommentsArgs(Slugs.CREATOR.createFromParcel(it), CommentScope.valueOf(it.readString()!!), it.readString()!!)
        }

        /**
         * The comments of the pull request or commit whose changes are shown.
         */
        fun fromChangesArgs(args: ChangesArgs) = CommentsArgs(
            args.slugs,
            when (args.scope) {
                ChangesScope.PULL_REQUEST_CHANGES -> CommentScope.PULL_REQUESTS
                ChangesScope.COMMIT_CHANGES -> CommentScope.COMMITS
            },
            args.id,
        )
    }
}
