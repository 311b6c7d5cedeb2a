/*
 * Binds either a comment row or a comment input layout to typed fields and records which one in
 * variant. Variant 1 is the row, built from an arrow, an avatar ImageView and texts; variant 0 is
 * the input, built around a TextInputLayout and a TextInputEditText. bindCommentItem, and bind,
 * which delegates to it, look up the five views of the row in a fixed order and throw a
 * NullPointerException naming the first one missing. Because avatar is an Object, callers must
 * cast it to ImageView or TextInputEditText according to variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvora.bitbuckler.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import contract.BindingContract;
import app.util.ViewFinder;

public final class CommentItemBinding implements BindingContract {
    // Identifies the layout this binding was created for.
    public final int variant;

    public final ConstraintLayout root;

    public final TextView author;

    // An ImageView for the comment item, a TextInputEditText for the input layout.
    public final Object avatar;

    public final TextView comment;

    public final TextView commentCount;

    /**
     * Row constructor: the avatar ImageView goes into the Object avatar field and variant is fixed
     * at 1.
     */
    public CommentItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowRight,
            @NonNull TextView author,
            @NonNull ImageView avatar,
            @NonNull TextView comment,
            @NonNull TextView commentCount) {
        this.variant = 1;
        this.root = rootView;
        this.author = author;
        this.avatar = avatar;
        this.comment = comment;
        this.commentCount = commentCount;
    }

    /**
     * Input constructor: the edit text, not the TextInputLayout, is what avatar holds, and variant
     * is fixed at 0.
     */
    public CommentItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView author,
            @NonNull TextInputLayout layout,
            @NonNull TextInputEditText avatar,
            @NonNull TextView comment,
            @NonNull TextView commentCount) {
        this.variant = 0;
        this.root = rootView;
        this.author = author;
        this.avatar = avatar;
        this.comment = comment;
        this.commentCount = commentCount;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Both cases return root, so the result does not depend on variant.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    @NonNull
    public static CommentItemBinding bindCommentItem(@NonNull View rootView) {
        // id is advanced before each lookup, so it always names the view that failed: with
        // arrowRight and author present but avatar missing, the nested checks fall through with id
        // equal to R.id.avatar.
        int id = R.id.arrowRight;
        ImageView arrowRight = (ImageView) ViewFinder.findChildView(rootView, R.id.arrowRight);
        if (arrowRight != null) {
            id = R.id.author;
            TextView author = (TextView) ViewFinder.findChildView(rootView, R.id.author);
            if (author != null) {
                id = R.id.avatar;
                ImageView avatar = (ImageView) ViewFinder.findChildView(rootView, R.id.avatar);
                if (avatar != null) {
                    id = R.id.comment;
                    TextView comment = (TextView) ViewFinder.findChildView(rootView, R.id.comment);
                    if (comment != null) {
                        id = R.id.commentCount;
                        TextView commentCount = (TextView) ViewFinder.findChildView(rootView, R.id.commentCount);
                        if (commentCount != null) {
                            // rootView is cast to ConstraintLayout; a root of another type throws
                            // ClassCastException before any binding is returned.
                            return new CommentItemBinding((ConstraintLayout) rootView, arrowRight, author, avatar, comment, commentCount);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    // The same binding as bindCommentItem.
    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        return bindCommentItem(rootView);
    }
}
