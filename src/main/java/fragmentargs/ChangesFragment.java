package fragmentargs;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.projects.LoadMoreAction;
import app.ui.projects.ProjectsAdapter;
import app.view.ViewPostHelper;

import paging.ErrorItem;
import paging.FooterItem;

/**
 * Posted by ProjectListFragment: adds or removes the trailing row of the projects list, the
 * loading row (kind 0) or the "load failed" row (kind 1). While the failed row shows, scrolling
 * to the end loads nothing; its retry button does.
 */
public final class ChangesFragment implements Runnable {
    public final ProjectListFragment fragment;
    public final boolean enabled;
    public final int kind;

    public ChangesFragment(ProjectListFragment fragment, boolean enabled, int kind) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProjectsAdapter adapter = fragment.adapter;
        if (kind == 0) {
            if (enabled && !adapter.hasProgressItem()) {
                adapter.items.add(new FooterItem());
                adapter.notifyItemInserted(adapter.items.size() - 1);
            } else if (!enabled && adapter.hasProgressItem()) {
                adapter.items.remove(adapter.items.size() - 1);
                adapter.notifyItemRemoved(adapter.items.size());
            }
            return;
        }
        RecyclerView recyclerView = adapter.recyclerView;
        if (enabled && !adapter.hasErrorItem()) {
            adapter.items.add(new ErrorItem());
            recyclerView.clearOnScrollListeners();
            adapter.notifyItemInserted(adapter.items.size() - 1);
        } else if (!enabled && adapter.hasErrorItem()) {
            adapter.items.remove(adapter.items.size() - 1);
            ViewPostHelper.post(recyclerView, new LoadMoreAction(adapter));
            adapter.notifyItemRemoved(adapter.items.size());
        }
    }
}
