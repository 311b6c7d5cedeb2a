/*
 * Runs one visibility update on the owning fragment's commits adapter, with both the boolean and
 * the choice of setter fixed at construction. Type 0 passes the flag to setProgressVisible and any
 * other type passes it to setErrorVisible. The adapter is looked up from the fragment only when
 * run executes, so the fragment must have assigned it by then.
 */
package app.commits;

import app.commits.adapter.CommitsAdapter;

import x7.e_2;

public final class AdapterFlagUpdater implements Runnable {

    public final boolean flag;
    public final CommitListFragment owner;
    public final int type;

    public AdapterFlagUpdater(CommitListFragment commitListFragment, boolean flag, int i) {
        type = i;
        owner = commitListFragment;
        this.flag = flag;
    }

    // type selects which adapter flag receives the value
    @Override
    public final void run() {
        CommitsAdapter commitsAdapter;
        switch (type) {
            case 0:
                CommitListFragment commitListFragment = owner;
                boolean value = flag;
                CommitListFragment.Companion companion = CommitListFragment.Companion;
                e_2.f(commitListFragment, "this$0");
                commitsAdapter = commitListFragment.adapter;
                // With no adapter assigned, e_2.p is called and the method throws, so neither
                // setter runs.
                if (commitsAdapter == null) {
                    e_2.p("adapter");
                    throw null;
                }
                commitsAdapter.setProgressVisible(value);
                return;
            // Any type but 0, e.g. 1 or -1, ends up here.
            default:
                CommitListFragment commitListFragment2 = owner;
                boolean value2 = flag;
                CommitListFragment.Companion companion2 = CommitListFragment.Companion;
                e_2.f(commitListFragment2, "this$0");
                commitsAdapter = commitListFragment2.adapter;
                if (commitsAdapter == null) {
                    e_2.p("adapter");
                    throw null;
                }
                commitsAdapter.setErrorVisible(value2);
                return;
        }
    }
}
