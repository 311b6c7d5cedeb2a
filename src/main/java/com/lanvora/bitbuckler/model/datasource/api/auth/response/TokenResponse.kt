package com.lanvora.bitbuckler.model.datasource.api.auth.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the OAuth access token endpoint (authorization code and refresh token grants).
 */
data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
)
