package com.lanvora.bitbuckler.model.entity.pullrequest.diff.file

import com.google.gson.annotations.SerializedName

/**
 * One file of GET .../diffstat: {"status": "modified", "old": {"path": ...}, "new": {"path": ...},
 * "lines_added": 3, "lines_removed": 1}; old is null for an added file, new for a removed one.
 */
data class FileStat(
    val status: String,
    val old: FilePath?,
    val new: FilePath?,
    @SerializedName("lines_added")
    val linesAdded: Int,
    @SerializedName("lines_removed")
    val linesRemoved: Int,
) {

    /**
     * The path the file has after the change, or before it for a removed file.
     */
    val filePath: String
        get() = (new ?: old)!!.path

    data class FilePath(val path: String)
}
