/*
 * Click listener for the inline comments fragment: mode 0 closes the fragment, and every other
 * mode asks the presenter to add a comment.
 */
package app.ui.inlinecomments;

import android.view.View;

public final class InlineCommentClickListener implements View.OnClickListener {

    public final int mode;

    public final InlineCommentsFragment other;

    @Override
    public final void onClick(View it) {
        // One listener class serves two buttons of the fragment; mode picks the action.
        switch (mode) {
            case 0:
                other.close();
                return;
            default:
                // Every mode other than 0 reaches this line, including unexpected values, and
                // addComment receives null instead of a Comment.
                other.getPresenter().addComment(null);
        }
    }

    public InlineCommentClickListener(InlineCommentsFragment inlineCommentsFragment, int mode) {
        this.mode = mode;
        this.other = inlineCommentsFragment;
    }
}
