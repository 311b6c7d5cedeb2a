package com.lanvora.bitbuckler.model.entity.pullrequest.action

import com.google.gson.annotations.SerializedName

/**
 * How a pull request is merged ("merge_strategy" of the merge request). Each strategy is also the
 * row that offers it in the merge dialog.
 */
enum class MergeStrategy(val title: String, override val subtitle: String) : MergeStrategyItem {
    @SerializedName("merge_commit")
    MERGE_COMMIT("Merge commit", "Adds a merge commit to the destination branch, even when a fast forward is possible."),

    @SerializedName("squash")
    SQUASH("Squash", "Combines all commits of the source branch into one new commit on the destination branch."),

    @SerializedName("fast_forward")
    FAST_FORWARD("Fast forward", "Moves the destination branch to the source branch's last commit; fails when the branches have diverged.");

    override val strategy: MergeStrategy
        get() = this
}
