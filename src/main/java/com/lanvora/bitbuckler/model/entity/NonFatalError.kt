package com.lanvora.bitbuckler.model.entity

import android.util.Log

/**
 * Reports errors that the app survives, with the screen they happened on and tags that describe
 * them. No crash-report service is served here, so reports go to the device log under the tag
 * "NonFatalError"; the returned reporter adds tags to the error just logged.
 */
object NonFatalError {

    private const val TAG = "NonFatalError"

    fun log(error: Throwable, screen: String): NonFatalError {
        Log.w(TAG, "screen=$screen", error)
        return this
    }

    fun addTag(key: String, value: String): NonFatalError {
        Log.w(TAG, "$key=$value")
        return this
    }

    fun a(key: String, value: String): NonFatalError = addTag(key, value)
}
