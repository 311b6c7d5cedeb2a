package com.lanvora.bitbuckler.model.entity.repository

import com.lanvora.bitbuckler.model.entity.User
import java.time.LocalDateTime

/**
 * A commit of GET .../commits/{revision}, .../commit/{hash} and pull request commits.
 */
data class Commit(
    val hash: String,
    val message: String?,
    val date: LocalDateTime?,
    val author: Author?,
    val parents: List<Commit>?,
) {
    /**
     * {"raw": "Name <mail>", "user": {...}}; user is null when no account matches the mail.
     */
    data class Author(val raw: String, val user: User?)
}
