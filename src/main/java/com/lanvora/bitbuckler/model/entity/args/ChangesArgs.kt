package com.lanvora.bitbuckler.model.entity.args

import android.os.Parcel
import android.os.Parcelable
import com.lanvora.bitbuckler.model.entity.Slugs
import com.lanvora.bitbuckler.model.entity.creator

/**
 * Arguments of the changes screen ("changes_scope_arg"): the repository, whether the changes are
 * those of a pull request or of a commit, its id (pull request number or commit hash) and the
 * screen title.
 */
data class ChangesArgs(
    val slugs: Slugs,
    val scope: ChangesScope,
    val id: String,
    val title: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        slugs.writeToParcel(parcel, flags)
        parcel.writeString(scope.name)
        parcel.writeString(id)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            ChangesArgs(Slugs.CREATOR.createFromParcel(it), ChangesScope.valueOf(it.readString()!!), it.readString()!!, it.readString())
        }

        /**
         * The changes of the commit shown by a commit details screen.
         */
        fun fromCommitDetailsArgs(args: CommitDetailsArgs) =
            ChangesArgs(Slugs(args.workspace, args.repository), ChangesScope.COMMIT_CHANGES, args.hash, args.title)
    }
}
