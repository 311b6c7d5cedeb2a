package com.lanvora.bitbuckler.model.entity.repository.issue;

import com.google.gson.annotations.SerializedName;

/**
 * Priority of an issue as the REST API spells it.
 */
public enum IssuePriority {
    @SerializedName("trivial") TRIVIAL,
    @SerializedName("minor") MINOR,
    @SerializedName("major") MAJOR,
    @SerializedName("critical") CRITICAL,
    @SerializedName("blocker") BLOCKER
}
