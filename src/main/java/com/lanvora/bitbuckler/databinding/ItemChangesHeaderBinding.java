/*
 * Holds the views of a file header row. There is no bind method here, so the caller looks the
 * views up and passes them to the constructor, which stores them unchanged.
 */
package com.lanvora.bitbuckler.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.CommentItemBinding;
import contract.BindingContract;

/** View binding of item_changes_header: a file's header row (FileDiffAdapter binds it). */
public final class ItemChangesHeaderBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView addComment;
    @NonNull
    public final TextView filePath;
    @NonNull
    public final ImageView fileStatus;
    /**
     * The inline file comment is a nested CommentItemBinding rather than a raw view.
     */
    @NonNull
    public final CommentItemBinding inlineFileComment;
    @NonNull
    public final ImageView isMergeConflict;

    public ItemChangesHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView addComment,
            @NonNull TextView filePath, @NonNull ImageView fileStatus,
            @NonNull CommentItemBinding inlineFileComment, @NonNull ImageView isMergeConflict) {
        this.root = root;
        this.addComment = addComment;
        this.filePath = filePath;
        this.fileStatus = fileStatus;
        this.inlineFileComment = inlineFileComment;
        this.isMergeConflict = isMergeConflict;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
