/*
 * Turns a click on a view into a call of the stored action's a() method, with the kind fixed at
 * construction choosing which switch branch makes that call.
 */
package pullrequest.actions;

import android.view.View;

import com.lanvora.bitbuckler.ui.view.PullRequestActions;

import sd.a_2;

import x7.e_2;

public final class PullRequestActionClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; values other than 0, 1 and 2 go to the default branch.
     */
    public final int kind;

    public final a_2 action;

    /**
     * The same action object may back several listeners that differ only in kind.
     */
    public PullRequestActionClickListener(a_2 action, int kind) {
        this.kind = kind;

        this.action = action;
    }

    @Override
    public void onClick(View view){
        a_2 handler;
        int flags;
        // every kind runs the stored callback
        switch(kind) {
            case 0:
                handler = this.action;
                flags = PullRequestActions.FLAGS;
                e_2.f(handler, "$it");
                handler.a();
                return;
            case 1:
                handler = this.action;
                flags = PullRequestActions.FLAGS;
                e_2.f(handler, "$it");
                handler.a();
                return;
            case 2:
                handler = this.action;
                flags = PullRequestActions.FLAGS;
                e_2.f(handler, "$it");
                handler.a();
                return;
            default:
                handler = this.action;
                flags = PullRequestActions.FLAGS;
                e_2.f(handler, "$it");
                handler.a();
                return;
        }
    }
}
