/*
 * Identifies a pull request for its screens and parcels it as two slugs, the number, then an
 * optional comment id. The shorter and mask-taking constructors let callers leave the comment id
 * out. The Creator rebuilds the object in write order.
 */
package com.lanvora.bitbuckler.model.entity.args;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Arguments of the pull request screens ("pull_request_scope_arg", "pr_commits_args"), with the
 * comment to show when a link named one.
 */
public final class PullRequestArgs implements Parcelable {

    /**
     * Android looks up a Parcelable's public static field named CREATOR, so it must keep this name
     * and form.
     */
    public static final Creator<PullRequestArgs> CREATOR = new Creator<PullRequestArgs>() {
        @Override
        public PullRequestArgs createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes; the comment id may be null.
            return new PullRequestArgs(parcel.readString(), parcel.readString(), parcel.readInt(),
                    (Integer) parcel.readValue(PullRequestArgs.class.getClassLoader()));
        }

        @Override
        public PullRequestArgs[] newArray(int i) {
            return new PullRequestArgs[i];
        }
    };

    private final String workspaceSlug;
    private final String repositorySlug;
    private final int id;
    /**
     * Boxed so it can be null, when no comment is named.
     */
    private final Integer commentId;

    public PullRequestArgs(String workspaceSlug, String repositorySlug, int id, Integer commentId) {
        this.workspaceSlug = workspaceSlug;
        this.repositorySlug = repositorySlug;
        this.id = id;
        this.commentId = commentId;
    }

    /**
     * Same as passing a null comment id.
     */
    public PullRequestArgs(String workspaceSlug, String repositorySlug, int id) {
        this(workspaceSlug, repositorySlug, id, null);
    }

    // Default-argument constructor: bit 0x8 of the mask means the comment id defaults to null.
    public PullRequestArgs(String workspaceSlug, String repositorySlug, int id, Integer commentId, int mask,
            DefaultConstructorMarker marker) {
        // Other mask bits are ignored. A mask of 0x9 also nulls the comment id, while the slugs
        // and id pass through as given.
        this(workspaceSlug, repositorySlug, id, (mask & 0x8) != 0 ? null : commentId);
    }

    public final String getWorkspaceSlug() {
        return workspaceSlug;
    }

    public final String getRepositorySlug() {
        return repositorySlug;
    }

    public final int getId() {
        return id;
    }

    public final Integer getCommentId() {
        return commentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(workspaceSlug);
        parcel.writeString(repositorySlug);
        parcel.writeInt(id);
        // writeValue stores a type tag with the value, so a null Integer survives and readValue
        // returns null or the Integer. writeInt could not carry null.
        parcel.writeValue(commentId);
    }
}
