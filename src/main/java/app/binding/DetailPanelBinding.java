/*
 * Groups the views of a detail panel: a LinearLayout root and body, two required text views, and
 * an optional header, footer and nested comment-item binding. Each constructor argument is
 * assigned to the field of the same role.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contract.BindingContract;

public final class DetailPanelBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout body;

    /**
     * Null when the panel has no comment item; when present, its own views are reached through
     * that nested binding.
     */
    @Nullable
    public final CommentItemBinding commentItem;

    /**
     * Like header, this may be null, so callers must check before setting text.
     */
    @Nullable
    public final TextView footer;

    @Nullable
    public final TextView header;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public DetailPanelBinding(
            @NonNull LinearLayout rootView,
            @Nullable TextView header,
            @Nullable CommentItemBinding commentItem,
            @NonNull LinearLayout body,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @Nullable TextView footer) {
        this.root = rootView;
        this.header = header;
        this.commentItem = commentItem;
        this.body = body;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footer = footer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
