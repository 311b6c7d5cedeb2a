package com.lanvora.bitbuckler.model.entity.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanvora.bitbuckler.model.entity.Links
import java.time.LocalDateTime

/**
 * Row of the Room table RecentRepository, a repository opened lately (lastEntrance stored as
 * text, links as the avatar href).
 */
@Entity
data class RecentRepository(
    @PrimaryKey
    val uuid: String,
    val name: String,
    val isPrivate: Boolean,
    val slug: String,
    val workspaceSlug: String,
    val lastEntrance: LocalDateTime,
    val links: Links,
)
