package com.lanvora.bitbuckler.model.entity

/**
 * One address of GET 2.0/user/emails.
 */
data class Email(val email: String)
