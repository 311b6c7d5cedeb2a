package com.lanvora.bitbuckler.model.entity.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.comment.Inline;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Arguments of the comment editor ("comment_scope_arg"): where the comment goes, the comment it
 * answers, its anchor in a diff and, when editing, the comment edited. All but the first may be
 * null.
 */
public final class NewCommentArgs implements Parcelable {

    public static final Creator<NewCommentArgs> CREATOR = new Creator<NewCommentArgs>() {
        @Override
        public NewCommentArgs createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes; readParcelable gives back the nulls.
            ClassLoader loader = NewCommentArgs.class.getClassLoader();
            return new NewCommentArgs(CommentsArgs.CREATOR.createFromParcel(parcel),
                    (Comment) parcel.readParcelable(loader),
                    (Inline) parcel.readParcelable(loader),
                    (Comment) parcel.readParcelable(loader));
        }

        @Override
        public NewCommentArgs[] newArray(int i) {
            return new NewCommentArgs[i];
        }
    };

    private final CommentsArgs commentScope;
    private final Comment parentComment;
    private final Inline inline;
    private final Comment editableComment;

    public NewCommentArgs(CommentsArgs commentScope, Comment parentComment, Inline inline, Comment editableComment) {
        this.commentScope = commentScope;
        this.parentComment = parentComment;
        this.inline = inline;
        this.editableComment = editableComment;
    }

    public NewCommentArgs(CommentsArgs commentScope, Comment parentComment) {
        this(commentScope, parentComment, null, null);
    }

    // Default-argument constructor: bits 0x2, 0x4 and 0x8 of the mask mean the parent comment,
    // the inline anchor and the edited comment default to null.
    public NewCommentArgs(CommentsArgs commentScope, Comment parentComment, Inline inline, Comment editableComment,
            int mask, DefaultConstructorMarker marker) {
        this(commentScope,
                (mask & 0x2) != 0 ? null : parentComment,
                (mask & 0x4) != 0 ? null : inline,
                (mask & 0x8) != 0 ? null : editableComment);
    }

    public final CommentsArgs getCommentScope() {
        return commentScope;
    }

    public final Comment getParentComment() {
        return parentComment;
    }

    public final Inline getInline() {
        return inline;
    }

    public final Comment getEditableComment() {
        return editableComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        commentScope.writeToParcel(parcel, i);
        parcel.writeParcelable(parentComment, i);
        parcel.writeParcelable(inline, i);
        parcel.writeParcelable(editableComment, i);
    }
}
