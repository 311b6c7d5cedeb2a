package com.lanvora.bitbuckler.model.entity.error

/**
 * The "error" object of an error answer of the REST API: {"message": "...", "detail": "..."}.
 */
data class ErrorMessage(val message: String, val detail: String?)
