package com.lanvora.bitbuckler.model.entity.pullrequest;

/**
 * Why a pull request shows in the activity feed.
 */
public enum PullRequestType {
    MINE
}
