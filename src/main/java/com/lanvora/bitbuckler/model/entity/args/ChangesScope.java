/*
 * Selects whether a change listing covers a pull request or a commit.
 */
package com.lanvora.bitbuckler.model.entity.args;

public enum ChangesScope {
    PULL_REQUEST_CHANGES,
    COMMIT_CHANGES
}
