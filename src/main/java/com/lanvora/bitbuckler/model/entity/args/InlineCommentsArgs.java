/*
 * Carries the arguments for viewing comments on one diff file, and optionally on a single line in
 * it, through an Android Parcel. The CommentsArgs and the file are written by their own
 * writeToParcel, while the line goes through writeParcelable so it can be absent. The CREATOR
 * reads the three back in the same order. getComments merges the file-level and line-level comment
 * trees into one new list.
 */
package com.lanvora.bitbuckler.model.entity.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;

import java.util.ArrayList;
import java.util.List;

public final class InlineCommentsArgs implements Parcelable {

    public static final Creator<InlineCommentsArgs> CREATOR = new Creator<InlineCommentsArgs>() {
        @Override
        public InlineCommentsArgs createFromParcel(Parcel parcel) {
            return new InlineCommentsArgs(CommentsArgs.CREATOR.createFromParcel(parcel),
                    FileDiff.CREATOR.createFromParcel(parcel),
                    (LineDiff) parcel.readParcelable(InlineCommentsArgs.class.getClassLoader()));
        }

        @Override
        public InlineCommentsArgs[] newArray(int i) {
            return new InlineCommentsArgs[i];
        }
    };
    private final CommentsArgs commentsArgs;
    private final FileDiff file;
    /**
     * May be null; getComments and writeToParcel both allow for that.
     */
    private final LineDiff line;

    public InlineCommentsArgs(CommentsArgs commentsArgs, FileDiff file, LineDiff line) {
        this.commentsArgs = commentsArgs;
        this.file = file;
        this.line = line;
    }

    public final FileDiff getFile() {
        return this.file;
    }

    public final LineDiff getLine() {
        return this.line;
    }

    public final List<TreeNode<Comment>> getComments() {
        // Builds a fresh list on each call, with file comments first and then the line's; e.g. 2
        // file comments and 3 line comments give 5 entries.
        ArrayList<TreeNode<Comment>> arrayList = new ArrayList<>();
        arrayList.addAll(getFile().getComments());
        LineDiff line = this.line;
        if (line != null) {
            arrayList.addAll(line.getComments());
        }
        return arrayList;
    }

    public final CommentsArgs getCommentsArgs() {
        return this.commentsArgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.commentsArgs.writeToParcel(parcel, i);
        this.file.writeToParcel(parcel, i);
        // Unlike the two direct writeToParcel calls above, writeParcelable accepts null, so an
        // absent line survives the round trip.
        parcel.writeParcelable(this.line, i);
    }
}
