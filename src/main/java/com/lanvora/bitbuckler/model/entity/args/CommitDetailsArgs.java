package com.lanvora.bitbuckler.model.entity.args;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Arguments of the commit details screen ("commit_details_scope_arg"): the commit, the branch it
 * was opened from and the title its changes screen gets.
 */
public final class CommitDetailsArgs implements Parcelable {

    public static final Creator<CommitDetailsArgs> CREATOR = new Creator<CommitDetailsArgs>() {
        @Override
        public CommitDetailsArgs createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes.
            return new CommitDetailsArgs(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public CommitDetailsArgs[] newArray(int i) {
            return new CommitDetailsArgs[i];
        }
    };

    private final String workspace;
    private final String repository;
    private final String hash;
    private final String currentBranch;

    /**
     * Mutable: set just before the changes screen is opened.
     */
    private String title;

    public CommitDetailsArgs(String workspace, String repository, String hash, String currentBranch, String title) {
        this.workspace = workspace;
        this.repository = repository;
        this.hash = hash;
        this.currentBranch = currentBranch;
        this.title = title;
    }

    // Default-argument constructor: bit 0x10 of the mask means the title defaults to null.
    public CommitDetailsArgs(String workspace, String repository, String hash, String currentBranch, String title,
            int mask, DefaultConstructorMarker marker) {
        this(workspace, repository, hash, currentBranch, (mask & 0x10) != 0 ? null : title);
    }

    public final String getWorkspace() {
        return workspace;
    }

    public final String getRepository() {
        return repository;
    }

    public final String getHash() {
        return hash;
    }

    public final String getCurrentBranch() {
        return currentBranch;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(workspace);
        parcel.writeString(repository);
        parcel.writeString(hash);
        parcel.writeString(currentBranch);
        parcel.writeString(title);
    }
}
