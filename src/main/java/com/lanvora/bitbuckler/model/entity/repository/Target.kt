package com.lanvora.bitbuckler.model.entity.repository

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * The head commit of a branch; only its date is read.
 */
data class Target(
    @SerializedName("date")
    val updatedOn: LocalDateTime,
)
