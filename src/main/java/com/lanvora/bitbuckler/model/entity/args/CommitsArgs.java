/*
 * Bundles a Slugs value with a current-branch string so both can be passed through an Android
 * Parcel. Only the branch can change after construction.
 */
package com.lanvora.bitbuckler.model.entity.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvora.bitbuckler.model.entity.Slugs;

public final class CommitsArgs implements Parcelable {

    public static final Creator<CommitsArgs> CREATOR = new Creator<CommitsArgs>() {
        @Override
        public CommitsArgs createFromParcel(Parcel parcel) {
            // Reads the fields in the same order writeToParcel writes them: slugs first, then the
            // branch string.
            return new CommitsArgs(Slugs.CREATOR.createFromParcel(parcel),
                    parcel.readString());
        }

        @Override
        public CommitsArgs[] newArray(int i) {
            return new CommitsArgs[i];
        }
    };

    private final Slugs slugs;

    private String currentBranch;

    public CommitsArgs(Slugs slugs, String currentBranch) {
        this.slugs = slugs;
        this.currentBranch = currentBranch;
    }

    public final Slugs getSlugs() {
        return this.slugs;
    }

    public final String getCurrentBranch() {
        return this.currentBranch;
    }

    public final void setCurrentBranch(String currentBranch) {
        this.currentBranch = currentBranch;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.slugs.writeToParcel(parcel, i);
        // The branch may be null, since writeString accepts null and readString returns it as
        // null.
        parcel.writeString(this.currentBranch);
    }
}
