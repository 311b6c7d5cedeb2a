/*
 * Click listener for the commit list fragment in which type picks the action, and each path goes
 * through the fragment's presenter.
 */
package app.commits;

import android.view.View;

import x7.e_2;

public final class CommitsClickListener implements View.OnClickListener {
    public final int type;
    public final CommitListFragment owner;

    public CommitsClickListener(CommitListFragment commitListFragment, int i) {
        type = i;
        this.owner = commitListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Types 0 and 1 behave identically: both call the presenter's refresh.
            case 0:
                CommitListFragment commitListFragment = owner;
                e_2.f(commitListFragment, "this$0");
                commitListFragment.getPresenter().refresh();
                return;
            case 1:
                CommitListFragment commitListFragment2 = owner;
                e_2.f(commitListFragment2, "this$0");
                commitListFragment2.getPresenter().refresh();
                return;
            // Any other type, e.g. 2, calls exit on the presenter's router instead of refreshing.
            default:
                CommitListFragment commitListFragment3 = owner;
                e_2.f(commitListFragment3, "this$0");
                commitListFragment3.getPresenter().router.exit();
                return;
        }
    }
}
