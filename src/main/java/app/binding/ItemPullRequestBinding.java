/*
 * Carries the views of a pull-request row as public final fields set by the constructor. The
 * ConstraintLayout root is kept private and returned by getRoot.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Binding of item_pull_request, one row of a repository's pull requests (built by
 * app.ui.pullrequest.PullRequestBindingFactory).
 */
public final class ItemPullRequestBinding implements BindingContract {
    private final ConstraintLayout rootView;

    public final TextView author;
    public final ImageView avatar;
    public final TextView commentCount;
    public final TextView createdOn;
    public final TextView delimiter;
    public final ImageView iconState;
    public final TextView requestId;
    public final TextView title;
    public final TextView updatedOn;

    /**
     * Seven of the arguments are TextViews, from author to updatedOn, so the caller must pass them
     * in this exact order. A swap still compiles and would show, say, the update date in the
     * created-on slot.
     */
    public ItemPullRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
            @NonNull ImageView avatar, @NonNull TextView commentCount, @NonNull TextView createdOn,
            @NonNull TextView delimiter, @NonNull ImageView iconState, @NonNull TextView requestId,
            @NonNull TextView title, @NonNull TextView updatedOn) {
        this.rootView = rootView;
        this.author = author;
        this.avatar = avatar;
        this.commentCount = commentCount;
        this.createdOn = createdOn;
        this.delimiter = delimiter;
        this.iconState = iconState;
        this.requestId = requestId;
        this.title = title;
        this.updatedOn = updatedOn;
    }

    /**
     * Returns the root given to the constructor.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
