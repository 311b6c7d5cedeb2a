/*
 * Click listener that forwards a tap to the PrCommitListFragment's presenter and picks the action
 * by actionId: ids 0 and 1 reload the commit list, and any other id leaves the screen through the
 * presenter's router.
 */
package commits;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int actionId;
    public final PrCommitListFragment fragment;

    public ClickHandler(PrCommitListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            // Ids 0 and 1 take identical paths, and both ask the presenter to refresh.
            case 0: {
                PrCommitListFragment listFragment = this.fragment;
                PrCommitListFragment.Companion companion = PrCommitListFragment.Companion;
                listFragment.getPresenter().refresh();
                return;
            }
            case 1: {
                PrCommitListFragment listFragment = this.fragment;
                PrCommitListFragment.Companion companion = PrCommitListFragment.Companion;
                listFragment.getPresenter().refresh();
                return;
            }
            // Every other id, including negative ones, calls exit on the presenter's router.
            default: {
                PrCommitListFragment listFragment = this.fragment;
                PrCommitListFragment.Companion companion = PrCommitListFragment.Companion;
                listFragment.getPresenter().router.exit();
                return;
            }
        }
    }
}
