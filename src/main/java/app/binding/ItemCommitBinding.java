/*
 * Binds one commit row: bind finds the four child views by id and passes them to the private
 * constructor, so bind is the only way to get an instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Views of item_commit: the author's avatar, the commit message, author and short hash.
 */
public final class ItemCommitBinding implements BindingContract {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView hash;

    private ItemCommitBinding(ConstraintLayout root, ImageView avatar, TextView message, TextView author, TextView hash) {
        this.root = root;
        this.avatar = avatar;
        this.message = message;
        this.author = author;
        this.hash = hash;
    }

    @NonNull
    public static ItemCommitBinding bind(@NonNull View root) {
        // This order fixes the casts below. Index 0 must be the ImageView and indexes 1 to 3 the
        // TextViews, so reordering ids breaks a cast or fills the wrong field.
        int[] ids = {R.id.avatar, R.id.message, R.id.author, R.id.hash};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // A missing child fails at once with its resource name in the message. For
                // example, a layout without hash stops here instead of failing later in the
                // adapter.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ItemCommitBinding((ConstraintLayout) root, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
