package com.lanvora.bitbuckler.model.entity

/**
 * The "content" of a comment sent to the REST API: {"raw": "..."}.
 */
data class NewContent(val raw: String)
