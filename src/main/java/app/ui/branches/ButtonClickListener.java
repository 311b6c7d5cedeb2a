/*
 * Routes clicks from the branch screen's toolbar and its two refresh buttons to the fragment,
 * choosing the action by the kind fixed at construction.
 */
package app.ui.branches;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;
  public final BranchListFragment owner;

 public ButtonClickListener(BranchListFragment owner, int kind) {
  this.kind = kind;
  this.owner = owner;
 }

 @Override
 public final void onClick(final View it) {
  // 0: toolbar navigation, 1: empty view refresh, otherwise: error view refresh
  switch(kind){
   case 0:
    owner.retry();
    return;
   // Kind 1 and every kind other than 0 call refresh.
   case 1:
    owner.getPresenter().refresh();
    return;
   default:
    owner.getPresenter().refresh();
    return;
   }
 }
}
