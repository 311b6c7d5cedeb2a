package app.account;

import android.content.DialogInterface;

import app.commits.CommitListFragment;

/**
 * The branch or tag picker of the commit list was closed: the fragment forgets the dialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CommitListFragment fragment;

    public DismissListener(CommitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.branchDialog = null;
    }
}
