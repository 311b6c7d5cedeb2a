/*
 * Build status states, each with a fixed rank: FAILED 0, STOPPED 1, INPROGRESS 2, SUCCESSFUL 3.
 */
package com.lanvora.bitbuckler.model.entity.statuses;

public enum StatusState {
    FAILED(0),
    STOPPED(1),
    INPROGRESS(2),
    SUCCESSFUL(3);

    private final int order;

    StatusState(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }
}
