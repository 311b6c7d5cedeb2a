/*
 * Names three places comments can belong to, each paired with a fixed lowercase slug string that
 * getSlug returns.
 */
package com.lanvora.bitbuckler.model.entity.args;

public enum CommentScope {

    PULL_REQUESTS("pullrequests"),

    ISSUES("issues"),
    COMMITS("commit");

    private final String slug;

    CommentScope(String slug) {
        this.slug = slug;
    }

    public final String getSlug() {
        return slug;
    }
}
