/*
 * Click listener that hands a click to its CommitDetailsFragment, choosing the call from the
 * action value fixed at construction.
 */
package app.commit;

import android.view.View;

// One listener class for two buttons; action selects which one was clicked.
public final class CommitClickListener implements View.OnClickListener {
    public final int action;
    public final CommitDetailsFragment owner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.t0();
                return;
            // Every action other than 0, negatives included, lands here and triggers a retry.
            default:
                owner.onRetryClicked();
                return;
        }
    }

    public CommitClickListener(CommitDetailsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
