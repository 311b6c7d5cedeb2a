/*
 * Holds the four child views of a comments tree layout together with its ConstraintLayout root.
 * The binding is made either directly through the constructor or by bind, which looks up each
 * child by resource id and fails on the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of layout_comments_tree: the user's avatar, "add a comment" and the threads. */
public final class CommentsTreeBinding implements BindingContract {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView accountAvatar;
    @NonNull
    public final TextView commentsTitle;
    @NonNull
    public final TextView newComment;
    @NonNull
    public final RecyclerView recyclerViewComments;

    public CommentsTreeBinding(@NonNull ConstraintLayout root, @NonNull ImageView accountAvatar,
            @NonNull TextView commentsTitle, @NonNull TextView newComment, @NonNull RecyclerView recyclerViewComments) {
        this.root = root;
        this.accountAvatar = accountAvatar;
        this.commentsTitle = commentsTitle;
        this.newComment = newComment;
        this.recyclerViewComments = recyclerViewComments;
    }

    @NonNull
    public static CommentsTreeBinding bind(@NonNull View rootView) {
        // The order of these ids fixes the indexes read below: views[0] must be the ImageView,
        // views[1] and views[2] the TextViews and views[3] the RecyclerView, so adding or
        // reordering an id means changing the casts too.
        int[] ids = {R.id.accountAvatar, R.id.commentsTitle, R.id.newComment, R.id.recyclerViewComments};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first id whose lookup returned null and names it by resource name,
                // so the ids after it are never looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new CommentsTreeBinding((ConstraintLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (RecyclerView) views[3]);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
