package com.lanvora.bitbuckler.model.entity.participant;

import com.google.gson.annotations.SerializedName;

/**
 * A reviewer's verdict; null in the JSON while the reviewer has given none.
 */
public enum ParticipantState {
    @SerializedName("approved") APPROVED,
    @SerializedName("changes_requested") CHANGES_REQUESTED
}
