/*
 * Deferred task that toggles one of two footer indicators on the commit list adapter of a
 * PrCommitListFragment, chosen by actionId and driven by the stored show flag.
 */
package commits;

import app.commits.adapter.CommitsAdapter;

/**
 * The fields are final and read only in run, so each instance repeats the same update every time
 * it runs.
 */
public final class AdapterUpdater implements Runnable {
    public final int actionId;
    public final PrCommitListFragment fragment;
    public final boolean show;

    public AdapterUpdater(PrCommitListFragment fragment, boolean show, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.show = show;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            // An actionId of 0 toggles the page-loading progress.
            case 0: {
                PrCommitListFragment listFragment = this.fragment;
                boolean show = this.show;
                PrCommitListFragment.Companion companion = PrCommitListFragment.Companion;
                CommitsAdapter commitsAdapter = listFragment.adapter;
                commitsAdapter.showPageProgress(show);
                return;
            }
            // Any other actionId, such as 1, toggles the page-load error state instead.
            default: {
                PrCommitListFragment listFragment = this.fragment;
                boolean show = this.show;
                PrCommitListFragment.Companion companion = PrCommitListFragment.Companion;
                CommitsAdapter commitsAdapter = listFragment.adapter;
                commitsAdapter.showPageProgressError(show);
                return;
            }
        }
    }
}
