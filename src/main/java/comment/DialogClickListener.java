/*
 * Serves as the button listener for the comment editor's confirmation dialog, with the kind chosen
 * at construction selecting the action.
 */
package comment;

import android.content.DialogInterface;

import x7.e_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final CommentEditFragment fragment;

    public DialogClickListener(CommentEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommentEditFragment owner;
        // kind 0 leaves the screen, any other kind closes the confirmation dialog
        switch (kind) {
            case 0:
                owner = this.fragment;
                CommentEditFragment.Companion companion = CommentEditFragment.Companion;
                e_2.f(owner, "this$0");
                // This is the same resultBundle.e() call that follows storing a comment result,
                // but here nothing is stored under "comment_result" first.
                owner.getPresenter().resultBundle.e();
                return;
            default:
                owner = this.fragment;
                companion = CommentEditFragment.Companion;
                e_2.f(owner, "this$0");
                owner.getPresenter().showConfirmDialog(false);
                return;
        }
    }
}
