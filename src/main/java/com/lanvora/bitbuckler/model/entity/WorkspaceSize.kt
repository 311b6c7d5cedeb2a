package com.lanvora.bitbuckler.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Row of the Room table WorkspaceSize: the cached repository count of a workspace and when it was
 * counted (lastUpdate stored as text).
 */
@Entity
data class WorkspaceSize(
    @PrimaryKey
    val workspaceSlug: String,
    val size: Int,
    val lastUpdate: LocalDateTime,
)
