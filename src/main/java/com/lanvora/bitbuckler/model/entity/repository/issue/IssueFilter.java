package com.lanvora.bitbuckler.model.entity.repository.issue;

/**
 * Filter of the issue list; the position is the constant's place in the filter spinner.
 */
public enum IssueFilter {
    ALL(0),
    OPEN(1),
    MINE(2);

    private final int position;

    IssueFilter(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }
}
