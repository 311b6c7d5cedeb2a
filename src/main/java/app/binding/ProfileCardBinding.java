/*
 * Holds the name, avatar and badge of a profile card, plus an optional nested comment-item
 * binding, under a LinearLayout root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contract.BindingContract;

public final class ProfileCardBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;

    @Nullable
    public final ImageView badge;

    public final TextView name;

    public final ImageView avatar;

    @Nullable
    public final CommentItemBinding commentItem;

    /**
     * avatar is nullable here although its field has no annotation, so readers of avatar must
     * still allow null; badge and commentItem may likewise be null.
     */
    public ProfileCardBinding(
            @NonNull LinearLayout rootView,
            @Nullable ImageView icon,
            @NonNull TextView name,
            @Nullable ImageView avatar,
            @Nullable CommentItemBinding commentItem,
            @Nullable ImageView badge) {
        this.root = rootView;
        this.name = name;
        this.avatar = avatar;
        this.commentItem = commentItem;
        this.badge = badge;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
