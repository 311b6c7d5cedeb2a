package com.lanvora.bitbuckler.model.entity.repository.issue

import com.google.gson.annotations.SerializedName
import com.lanvora.bitbuckler.model.entity.Content
import com.lanvora.bitbuckler.model.entity.User
import java.time.LocalDateTime

/**
 * An issue of GET .../issues[/{issue_id}].
 */
data class Issue(
    val id: Int,
    val title: String,
    val state: IssueState,
    val kind: IssueKind,
    val priority: IssuePriority,
    val votes: Int,
    val reporter: User?,
    val assignee: User?,
    val content: Content?,
    @SerializedName("created_on")
    val createdOn: LocalDateTime,
    @SerializedName("updated_on")
    val updatedOn: LocalDateTime?,
)
