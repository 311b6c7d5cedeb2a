package com.lanvora.bitbuckler.model.entity.pullrequest

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Row of the Room table TrackedPullRequest, one pull request of the activity feed (dates stored as
 * text, state and type by name).
 */
@Entity
data class TrackedPullRequest(
    @PrimaryKey(autoGenerate = true)
    val idInDB: Int?,
    val workspaceSlug: String,
    val repositorySlug: String,
    val idInRepository: Int,
    val title: String,
    val state: PullRequestState,
    val authorDisplayName: String,
    val authorAvatar: String,
    val commentCount: Int,
    val createdOn: LocalDateTime,
    val updatedOn: LocalDateTime,
    val type: PullRequestType,
)
