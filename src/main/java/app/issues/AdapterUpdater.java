/*
 * Adds or removes one trailing marker item in the issue fragment's adapter list, so the end of the
 * list matches whether a page-load error or page-load progress should show. Runs are posted to the
 * recycler view by IssuesFragment. The fragment's adapter is read when run executes, not when the
 * object is built, so the change applies to whatever adapter the fragment holds at that moment.
 * Each branch checks the adapter's current visibility first, so a repeated call with the same flag
 * changes nothing.
 */
package app.issues;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.issues2.IssueListAdapter;
import app.issues2.LoadMoreAction;
import collections.CollectionUtils;
import collections.ListUtils;
import paging.ErrorItem;
import paging.FooterItem;
import app.view.ViewPostHelper;

// Kind 0 toggles the page error item, the other kinds toggle the page progress item.
public final class AdapterUpdater implements Runnable {
   public final int kind;
   public final IssuesFragment fragment;
   public final boolean enabled;

   @Override
   public void run() {
      switch (this.kind) {
         case 0: {
            IssuesFragment target = this.fragment;
            boolean show = this.enabled;
            IssuesFragment.IssuesFragmentCompanion companion = IssuesFragment.Companion;
            IssueListAdapter adapter = target.adapter;
            // Adding the ErrorItem also clears every scroll listener on the recycler view. The
            // hide branch then re-adds a load-more listener through ViewPostHelper, built from a
            // LoadMoreAction bound to this adapter.
            if (show && !adapter.isErrorVisible()) {
               adapter.items.add(new ErrorItem());
               RecyclerView recyclerView = adapter.recyclerView;
               recyclerView.clearOnScrollListeners();
               adapter.d(com.google.android.material.internal.a_2.A(adapter.items));
            } else if (!show && adapter.isErrorVisible()) {
               // Dropping the last element relies on the ErrorItem being at the end, which holds
               // because the show branch appends it.
               ListUtils.removeLast(adapter.items);
               RecyclerView recyclerView = adapter.recyclerView;
               ViewPostHelper.addLoadMoreListener(recyclerView, new LoadMoreAction(adapter));
               adapter.e(com.google.android.material.internal.a_2.A(adapter.items) + 1);
            }

            return;
         }
         default: {
            IssuesFragment target = this.fragment;
            boolean show = this.enabled;
            IssuesFragment.IssuesFragmentCompanion companion = IssuesFragment.Companion;
            IssueListAdapter adapter = target.adapter;
            if (show && !adapter.isProgressVisible()) {
               adapter.items.add(new FooterItem());
               adapter.d(com.google.android.material.internal.a_2.A(adapter.items));
            } else if (!show && adapter.isProgressVisible()) {
               List<Object> items = adapter.items;
               // Removes the element equal to the current last one, which is the FooterItem that
               // the show branch appended.
               items.remove(CollectionUtils.last(items));
               adapter.e(com.google.android.material.internal.a_2.A(adapter.items) + 1);
            }

         }
      }
   }

   /**
    * Parameter order (fragment, enabled, kind) differs from field order. IssuesFragment passes
    * kind 1 from showPageProgress and kind 0 from showPageProgressError.
    */
   public AdapterUpdater(IssuesFragment fragment, boolean enabled, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.enabled = enabled;
   }
}
