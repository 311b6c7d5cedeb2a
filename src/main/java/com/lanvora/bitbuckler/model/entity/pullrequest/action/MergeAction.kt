package com.lanvora.bitbuckler.model.entity.pullrequest.action

import com.google.gson.annotations.SerializedName

/**
 * Body of POST .../pullrequests/{id}/merge.
 */
data class MergeAction @JvmOverloads constructor(
    val message: String,
    @SerializedName("close_source_branch")
    val closeSourceBranch: Boolean,
    @SerializedName("merge_strategy")
    val mergeStrategy: MergeStrategy,
    val type: String = "pullrequest",
)
