package com.lanvora.bitbuckler.model.entity.pullrequest;

/**
 * State of a pull request as the REST API spells it; the position is the constant's place in the
 * state filter spinner.
 */
public enum PullRequestState {
    OPEN(0),
    MERGED(1),
    DECLINED(2),
    SUPERSEDED(3);

    private final int position;

    PullRequestState(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
