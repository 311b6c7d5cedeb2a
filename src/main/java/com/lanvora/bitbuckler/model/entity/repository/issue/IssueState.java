package com.lanvora.bitbuckler.model.entity.repository.issue;

import com.google.gson.annotations.SerializedName;

/**
 * State of an issue; the value is the text the REST API uses and the list shows.
 */
public enum IssueState {
    @SerializedName("new") NEW("new"),
    @SerializedName("open") OPEN("open"),
    @SerializedName("resolved") RESOLVED("resolved"),
    @SerializedName("on hold") ON_HOLD("on hold"),
    @SerializedName("invalid") INVALID("invalid"),
    @SerializedName("duplicate") DUPLICATE("duplicate"),
    @SerializedName("wontfix") WONTFIX("wontfix"),
    @SerializedName("closed") CLOSED("closed");

    private final String value;

    IssueState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
