/*
 * Represents a diff line that is the same on both sides, holding its old-side and new-side line
 * numbers, its text, a conflict flag and a list of comment trees. Instances are flattened into an
 * Android Parcel by writeToParcel and rebuilt by CREATOR. Those two must keep the same field
 * order: old number, new number, content, conflict flag as an int, comment count, then each
 * comment node.
 */
package com.lanvora.bitbuckler.model.entity.pullrequest.diff.line;

import android.os.Parcel;
import android.os.Parcelable;

import be.o_2;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;

import java.util.ArrayList;
import java.util.List;

import td.f_2;

import x7.e_2;

public final class UnchangedLine extends LineDiff {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * without the other misreads every later value.
     */
    public static final Parcelable.Creator<UnchangedLine> CREATOR = (new Parcelable.Creator<UnchangedLine>() {

        @Override
        public UnchangedLine createFromParcel(Parcel parcel) {
            e_2.f(parcel, "parcel");
            final int oldNumber = parcel.readInt();
            final int newNumber = parcel.readInt();
            final String content = parcel.readString();
            // The flag travels as an int; any non-zero value reads back as true, which matches the
            // 1 or 0 that writeToParcel writes.
            final boolean isConflicted = parcel.readInt() != 0;
            final int i = parcel.readInt();
            final List<TreeNode<Comment>> list = new ArrayList<>(i);

            // Reads exactly as many nodes as the stored count; a count of zero yields an empty
            // list.
            for (int i2 = 0; i2 != i; i2++) {
                list.add(TreeNode.CREATOR.createFromParcel(parcel));
            }

            return new UnchangedLine(oldNumber, newNumber, content, isConflicted, list);
        }

        @Override
        public UnchangedLine[] newArray(int i) {
            return new UnchangedLine[i];
        }
    });

    private final List<TreeNode<Comment>> comments;
    private final String content;
    private final boolean isConflicted;
    private final int newNumber;
    private final int oldNumber;

    public UnchangedLine(int oldNumber, int newNumber, String content, boolean isConflicted, List<TreeNode<Comment>> list) {
        // The values go to the superclass and are also kept in this class's own fields, which the
        // overridden getters return.
        super(content, isConflicted, list);
        e_2.f(content, "content");
        e_2.f(list, "comments");
        this.oldNumber = oldNumber;
        this.newNumber = newNumber;
        this.content = content;
        this.isConflicted = isConflicted;
        this.comments = list;
    }

    // Default-argument constructor: bit 0x10 of the mask means the comments default to an empty list.
    public UnchangedLine(int oldNumber, int newNumber, String content, boolean isConflicted, List<TreeNode<Comment>> list,
            int mask, f_2 marker) {
        this(oldNumber, newNumber, content, isConflicted, (mask & 0x10) != 0 ? new ArrayList<>() : list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<TreeNode<Comment>> getComments() {
        return this.comments;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public int getMaxLineNumber() {
        // Returns whichever side's number is larger, so old 12 and new 15 give 15; equal numbers
        // give that shared value.
        int oldNumber = this.oldNumber;
        int newNumber = this.newNumber;
        if (oldNumber <= newNumber) {
            oldNumber = newNumber;
        }

        return oldNumber;
    }

    public final int getNewNumber() {
        return this.newNumber;
    }

    public final int getOldNumber() {
        return this.oldNumber;
    }

    @Override
    public boolean isConflicted() {
        return this.isConflicted;
    }

    @Override
    public String newNumberToString(int i) {
        // Only the new-side number is used here, converted to its decimal string and passed with
        // the requested width i.
        String number = String.valueOf(this.newNumber);
        return o_2.X(number, i, '\0', 2);
    }

    @Override
    public String oldNumberToString(int i) {
        String number = String.valueOf(this.oldNumber);
        return o_2.V(number, i, '\0', 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        e_2.f(parcel, "out");
        parcel.writeInt(this.oldNumber);
        parcel.writeInt(this.newNumber);
        parcel.writeString(this.content);
        parcel.writeInt(this.isConflicted ? 1 : 0);
        List<TreeNode<Comment>> comments = this.comments;
        // The count is written before the nodes so that CREATOR knows how many nodes to read back.
        parcel.writeInt(comments.size());

        for (TreeNode<Comment> node : comments) {
            // Each node writes itself with the same flags, and CREATOR reads it back through
            // TreeNode.CREATOR.
            node.writeToParcel(parcel, i);
        }
    }
}
