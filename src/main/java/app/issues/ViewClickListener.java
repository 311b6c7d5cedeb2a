/*
 * Click handler for the issues screen whose action is fixed by kind at construction.
 * IssuesFragment builds kind 0 for the toolbar navigation, kind 1 for the empty view's button and
 * kind 2 for the error view's button.
 */
package app.issues;

import android.view.View;

// Kind 0 handles the toolbar navigation, the other kinds reload the issues.
public final class ViewClickListener implements View.OnClickListener {
   public final int kind;
   public final IssuesFragment fragment;

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0: {
            IssuesFragment target = this.fragment;
            IssuesFragment.IssuesFragmentCompanion companion = IssuesFragment.Companion;
            // retry exits through the presenter's router; it does not reload.
            target.retry();
            break;
         }
         case 1: {
            IssuesFragment target = this.fragment;
            IssuesFragment.IssuesFragmentCompanion companion = IssuesFragment.Companion;
            // Kinds 1 and 2 run the same reload; any kind other than 0 or 1 reaches the default
            // branch.
            target.getPresenter().reloadIssues();
            break;
         }
         default: {
            IssuesFragment target = this.fragment;
            IssuesFragment.IssuesFragmentCompanion companion = IssuesFragment.Companion;
            target.getPresenter().reloadIssues();
         }
      }

   }

   /**
    * The fragment comes first and the kind second, unlike AdapterUpdater, which takes the flag
    * between them.
    */
   public ViewClickListener(IssuesFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
