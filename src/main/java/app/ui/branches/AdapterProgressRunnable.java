/*
 * Adds or removes one trailing item in the branch adapter: a page progress footer or a page error
 * item. The fragment posts one of these to its RecyclerView for each showPageProgress or
 * showPageProgressError call, so the change runs later from the view's message queue rather than
 * inside the presenter call. kind chooses the item type and enabled chooses add or remove. Each
 * branch acts only when the item's presence differs from the request, so repeating the same
 * request does nothing.
 */
package app.ui.branches;

import androidx.recyclerview.widget.RecyclerView;

import app.branch.ui.BranchAdapter;
import app.branch.ui.RetryAction;
import app.view.ViewPostHelper;

import kd.h_2;

import paging.ErrorItem;
import paging.FooterItem;

public final class AdapterProgressRunnable implements Runnable {
  public final boolean enabled;
  public final int kind;
  public final BranchListFragment owner;

 public AdapterProgressRunnable(BranchListFragment owner, boolean enabled, int kind) {
  this.kind = kind;
  this.owner = owner;
  this.enabled = enabled;
 }

 @Override
 public final void run() {
  // 0: toggles the page progress footer, otherwise: toggles the page error item
  switch(kind){
   case 0: {
    BranchAdapter adapter=owner.adapter;
    // The adapter is created in the fragment's onCreate; with a null adapter, execution never
    // passes this check, because throw null raises a NullPointerException.
    if(adapter==null){
     x7.e_2.p("adapter");
     throw null;
    }
    // Checking hasFooterItem first means a second enable while a footer is present adds nothing,
    // and a disable with no footer touches nothing.
    if(enabled&&!adapter.hasFooterItem()){
     adapter.items.add(new FooterItem());
     adapter.d(com.google.android.material.internal.a_2.A(adapter.items));
    }else if(!enabled&&adapter.hasFooterItem()){
     h_2.c0(adapter.items);
     adapter.e(com.google.android.material.internal.a_2.A(adapter.items)+1);
    }
    return;
   }
   default: {
    BranchAdapter adapter=owner.adapter;
    if(adapter==null){
     x7.e_2.p("adapter");
     throw null;
    }
    // Same guard pattern as the footer case, applied to the error item.
    if(enabled&&!adapter.hasErrorItem()){
     adapter.items.add(new ErrorItem());
     RecyclerView recyclerView=adapter.recyclerView;
     if(recyclerView==null){
      x7.e_2.p("recyclerView");
      throw null;
     }
     // Scrolling is halted before the adapter learns of the new error item.
     recyclerView.stopScroll();
     adapter.d(com.google.android.material.internal.a_2.A(adapter.items));
    }else if(!enabled&&adapter.hasErrorItem()){
     h_2.c0(adapter.items);
     RecyclerView recyclerView=adapter.recyclerView;
     if(recyclerView==null){
      x7.e_2.p("recyclerView");
      throw null;
     }
     // When the error item is removed, a RetryAction for this adapter is queued to run on the
     // list's next global layout pass.
     ViewPostHelper.doOnGlobalLayout(recyclerView,new RetryAction(adapter));
     adapter.e(com.google.android.material.internal.a_2.A(adapter.items)+1);
    }
    return;
   }
   }
 }
}
