package com.lanvora.bitbuckler.model.entity.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvora.bitbuckler.model.entity.Slugs;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Arguments of the source list ("source_args"): the branch browsed and the folder shown, null for
 * the repository root.
 */
public final class SourceArgs implements Parcelable {

    public static final Creator<SourceArgs> CREATOR = new Creator<SourceArgs>() {
        @Override
        public SourceArgs createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes.
            return new SourceArgs(Slugs.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
        }

        @Override
        public SourceArgs[] newArray(int i) {
            return new SourceArgs[i];
        }
    };

    private final Slugs slugs;
    private final String branch;
    private final String path;

    public SourceArgs(Slugs slugs, String branch, String path) {
        this.slugs = slugs;
        this.branch = branch;
        this.path = path;
    }

    // Default-argument constructor: bit 0x4 of the mask means the path defaults to null.
    public SourceArgs(Slugs slugs, String branch, String path, int mask, DefaultConstructorMarker marker) {
        this(slugs, branch, (mask & 0x4) != 0 ? null : path);
    }

    public final Slugs getSlugs() {
        return slugs;
    }

    public final String getBranch() {
        return branch;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        slugs.writeToParcel(parcel, i);
        parcel.writeString(branch);
        parcel.writeString(path);
    }
}
