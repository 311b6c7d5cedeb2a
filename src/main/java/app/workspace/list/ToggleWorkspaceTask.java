/*
 * Runnable that shows or hides a footer item in the RootTabsFragment's workspace adapter, picked
 * by kind: 0 toggles a LoadMoreLoaderItem, any other value toggles a LoadMoreErrorItem. The
 * enabled flag decides whether the item is appended or the last item is removed, and each change
 * is reported to the adapter with notifyItemInserted or notifyItemRemoved. The fragment's
 * workspaceAdapter, and in the error branch the adapter's recyclerView, must already be set, or
 * run throws.
 */
package app.workspace.list;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LoadMoreAction;
import app.adapters.WorkspaceAdapter;

import com.google.android.material.internal.a_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import paging.LoadMoreErrorItem;
import paging.LoadMoreLoaderItem;

import util.ListUtils;

import app.view.ViewPostHelper;

public final class ToggleWorkspaceTask implements Runnable
{
    /**
     * Selects the branch in run: 0 handles the loader item, any other value the error item.
     */
    public final int kind;
    public final RootTabsFragment fragment;
    /**
     * True appends the footer item, false removes the last item of the adapter's list.
     */
    public final boolean enabled;

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                final RootTabsFragment fragment = this.fragment;
                final boolean enabled = this.enabled;
                final KProperty[] screens = RootTabsFragment.screens;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final WorkspaceAdapter workspaceAdapter = fragment.workspaceAdapter;
                if (workspaceAdapter == null) {
                    // This call throws, so the throw null after it is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("workspaceAdapter");
                    throw null;
                }
                // Adds only when enabled and isLoading() is false, removes only when disabled and
                // isLoading() is true; every other combination leaves the list and the adapter
                // untouched.
                if (enabled && !workspaceAdapter.isLoading()) {
                    workspaceAdapter.items.add(new LoadMoreLoaderItem());
                    workspaceAdapter.notifyItemInserted(a_2.A(workspaceAdapter.items));
                }
                else if (!enabled && workspaceAdapter.isLoading()) {
                    // The last list entry is dropped without checking its type, so it relies on
                    // the isLoading() guard above.
                    ListUtils.removeLast(workspaceAdapter.items);
                    // The list is already one shorter here, so the removed position is one more
                    // than what a_2.A returns for the shortened list.
                    workspaceAdapter.notifyItemRemoved(a_2.A(workspaceAdapter.items) + 1);
                }
                return;
            }
            default: {
                final RootTabsFragment fragment = this.fragment;
                final boolean enabled = this.enabled;
                final KProperty[] screens = RootTabsFragment.screens;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final WorkspaceAdapter workspaceAdapter = fragment.workspaceAdapter;
                if (workspaceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workspaceAdapter");
                    throw null;
                }
                if (enabled && !workspaceAdapter.hasError()) {
                    workspaceAdapter.items.add(new LoadMoreErrorItem());
                    final RecyclerView recyclerView = workspaceAdapter.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    // Clearing every scroll listener on the RecyclerView means none of them fire
                    // while the error item is shown.
                    recyclerView.clearOnScrollListeners();
                    workspaceAdapter.notifyItemInserted(a_2.A(workspaceAdapter.items));
                }
                else if (!enabled && workspaceAdapter.hasError()) {
                    ListUtils.removeLast(workspaceAdapter.items);
                    final RecyclerView recyclerView = workspaceAdapter.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    // Removing the error item hands a LoadMoreAction for this adapter to
                    // ViewPostHelper.post on the RecyclerView, while the removal itself is
                    // notified straight away on the next line.
                    ViewPostHelper.post(recyclerView, new LoadMoreAction(workspaceAdapter));
                    workspaceAdapter.notifyItemRemoved(a_2.A(workspaceAdapter.items) + 1);
                }
                return;
            }
        }
    }

    /**
     * kind comes last in the argument list but chooses the branch in run.
     */
    public ToggleWorkspaceTask(final RootTabsFragment fragment, final boolean enabled, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.enabled = enabled;
    }
}
