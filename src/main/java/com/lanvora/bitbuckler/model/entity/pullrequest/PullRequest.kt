package com.lanvora.bitbuckler.model.entity.pullrequest

import com.google.gson.annotations.SerializedName
import com.lanvora.bitbuckler.model.entity.User
import com.lanvora.bitbuckler.model.entity.participant.Participant
import com.lanvora.bitbuckler.model.entity.repository.Branch
import com.lanvora.bitbuckler.model.entity.repository.Commit
import com.lanvora.bitbuckler.model.entity.repository.Repository
import java.time.LocalDateTime

/**
 * A pull request of GET .../pullrequests[/{id}] and GET 2.0/pullrequests/{user}.
 */
data class PullRequest(
    val id: Int,
    val title: String,
    val description: String?,
    val state: PullRequestState,
    val author: User,
    val source: Endpoint,
    val destination: Endpoint,
    val participants: List<Participant>?,
    @SerializedName("close_source_branch")
    val closeSourceBranch: Boolean,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("created_on")
    val createdOn: LocalDateTime,
    @SerializedName("updated_on")
    val updatedOn: LocalDateTime,
) {
    /**
     * Why the app tracks this pull request; set by the app, never read from the JSON.
     */
    @Transient
    var type: PullRequestType? = null

    /**
     * The activity feed row of this pull request; workspace and repository come from the
     * destination repository's full name "workspace/repository".
     */
    fun toTracked(): TrackedPullRequest = TrackedPullRequest(
        null,
        destination.repository.fullName.substringBefore('/'),
        destination.repository.fullName.substringAfter('/'),
        id,
        title,
        state,
        author.displayName,
        author.links.avatar.href.orEmpty(),
        commentCount,
        createdOn,
        updatedOn,
        type ?: PullRequestType.MINE,
    )

    /**
     * Source or destination: {"branch": {"name": ...}, "commit": {"hash": ...}, "repository": {...}}.
     */
    data class Endpoint(val branch: Branch, val commit: Commit?, val repository: Repository)
}
