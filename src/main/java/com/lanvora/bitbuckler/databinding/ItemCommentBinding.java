/*
 * Wraps one inflated item_comment row in typed fields. bind looks up seven ids in order, throws on
 * the first one whose lookup returns null, then casts each view by its index. getRoot returns the
 * LinearLayout that bind received.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of item_comment: one comment of a thread with its actions. */
public final class ItemCommentBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView reply;
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView delete;

    public ItemCommentBinding(@NonNull LinearLayout root, @NonNull ImageView avatar, @NonNull TextView author,
            @NonNull TextView date, @NonNull TextView comment, @NonNull TextView reply, @NonNull TextView edit,
            @NonNull TextView delete) {
        this.root = root;
        this.avatar = avatar;
        this.author = author;
        this.date = date;
        this.comment = comment;
        this.reply = reply;
        this.edit = edit;
        this.delete = delete;
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // The positions map to the views indexes below: 0 avatar, 1 author, 2 date, 3 comment, 4
        // reply, 5 edit, 6 delete.
        int[] ids = {R.id.avatar, R.id.author, R.id.date, R.id.comment, R.id.reply, R.id.edit, R.id.delete};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(rootView, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is reported, because the throw ends the loop.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Indexes 1 to 6 are all cast to TextView, so swapping two of those ids above raises no
        // ClassCastException and silently wires, for example, edit to the delete view.
        return new ItemCommentBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
