/*
 * Handles both pull-to-refresh and toolbar menu clicks for the commit list fragment, forwarding
 * each to the fragment's presenter. A swipe calls refresh, while the branch and tag menu items
 * start a ref selection built from the presenter's slugs.
 */
package app.commits;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter;

import java.util.Objects;

import x7.e_2;

public final class CommitsToolbarHandler implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final CommitListFragment owner;

    public CommitsToolbarHandler(CommitListFragment commitListFragment, int i) {
        owner = commitListFragment;
    }

    @Override
    public void onRefresh() {
        CommitListFragment commitListFragment = owner;
        CommitListFragment.Companion companion = CommitListFragment.Companion;
        e_2.f(commitListFragment, "this$0");
        commitListFragment.getPresenter().refresh();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        CommitListFragment commitListFragment = owner;
        CommitListFragment.Companion companion = CommitListFragment.Companion;
        e_2.f(commitListFragment, "this$0");

        // Branch selection passes a BranchesFetcher and false, and tag selection passes a
        // TagsFetcher and true; the two cases differ only in these arguments.
        switch (menuItem.getItemId()) {
            case R.id.selectBranch: {
                CommitListPresenter presenter = commitListFragment.getPresenter();
                // Throws NullPointerException if the fragment returns no presenter, before
                // selectRef is reached.
                Objects.requireNonNull(presenter);
                presenter.selectRef(new BranchesFetcher(presenter.slugs), false);
                return true;
            }
            case R.id.selectTag: {
                CommitListPresenter presenter = commitListFragment.getPresenter();
                Objects.requireNonNull(presenter);
                presenter.selectRef(new TagsFetcher(presenter.slugs), true);
                return true;
            }
            // Items other than these two are still reported as handled, returning true with no
            // action taken.
            default:
                return true;
        }
    }
}
