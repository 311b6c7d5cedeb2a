package com.lanvora.bitbuckler.model.entity

/**
 * Document written to the Firestore collection "Users" under the account's uuid.
 */
data class UserInfo(val uuid: String, val appVersion: String?, val emails: List<String>?)
