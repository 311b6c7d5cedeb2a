package com.lanvora.bitbuckler.model.entity.comment

import com.lanvora.bitbuckler.model.entity.NewContent

/**
 * Body of a created or edited comment: its text, the comment it replies to and, for an inline
 * comment, its anchor. Null parts are left out of the JSON.
 */
data class NewComment @JvmOverloads constructor(
    val content: NewContent,
    val parent: Parent? = null,
    var inline: Inline? = null,
)
