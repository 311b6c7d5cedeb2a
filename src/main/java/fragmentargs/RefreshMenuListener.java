/*
 * Lets one class serve both listener interfaces of the projects list screen, passing each event to
 * the fragment's presenter.
 */
package fragmentargs;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.ui.screen.project.list.ProjectListPresenter;

import app.flow.WorkspaceFragmentFactory;
import app.screens.CreatorScreen;

/**
 * Pull to refresh (kind 0) and the toolbar's search item (kind 1) of ProjectListFragment; search
 * opens code search in the projects' workspace.
 */
public final class RefreshMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final ProjectListFragment fragment;
    public final int kind;

    public RefreshMenuListener(ProjectListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Reloads through the same presenter call that the empty and error views' refresh buttons
        // use in FragmentClickListener.
        fragment.getPresenter().refresh();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ProjectListPresenter presenter = fragment.getPresenter();
        // Reads the router and workspace straight from the presenter's fields; a new factory and
        // screen are built on every click.
        presenter.router.navigateTo(new CreatorScreen(null, new WorkspaceFragmentFactory(presenter.workspace, 1), 1));
        // Returning true tells the Toolbar that the click was handled, whichever item was tapped.
        return true;
    }
}
