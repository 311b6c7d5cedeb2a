package com.lanvora.bitbuckler.model.entity.participant

import com.lanvora.bitbuckler.model.entity.User

/**
 * A participant of a pull request: {"user": {...}, "role": "REVIEWER", "state": "approved"}; also the answer to approve and request-changes.
 */
data class Participant(
    val user: User,
    val role: String,
    val state: ParticipantState?,
)
