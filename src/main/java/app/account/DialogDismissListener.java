package app.account;

import android.content.DialogInterface;

import app.ui.inlinecomments.InlineCommentsFragment;

/**
 * The delete-comment dialog was closed (answered, cancelled or dismissed): the presenter records
 * it as hidden, so it is not shown again on a new view.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final InlineCommentsFragment fragment;

    public DialogDismissListener(InlineCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.getPresenter().hideDeleteCommentDialog();
    }
}
