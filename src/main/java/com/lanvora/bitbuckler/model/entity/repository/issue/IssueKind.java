package com.lanvora.bitbuckler.model.entity.repository.issue;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of an issue as the REST API spells it.
 */
public enum IssueKind {
    @SerializedName("bug") BUG,
    @SerializedName("enhancement") ENHANCEMENT,
    @SerializedName("proposal") PROPOSAL,
    @SerializedName("task") TASK
}
