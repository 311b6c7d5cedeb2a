/*
 * Immutable holder that pairs a type string with an ErrorMessage; both values are fixed in the
 * constructor and only read back through getters.
 */
package com.lanvora.bitbuckler.model.datasource.api.bit.response;

import com.lanvora.bitbuckler.model.entity.error.ErrorMessage;

public final class ErrorResponse {

    private final String type;
    private final ErrorMessage error;

    public ErrorResponse(String type, ErrorMessage error) {
        this.type = type;
        this.error = error;
    }

    public ErrorMessage getError() {
        return error;
    }

    public String getType() {
        return type;
    }
}
