/*
 * Click handler for the changes screen whose action depends on the kind given at construction.
 * Kind 0 calls the presenter's router, while kind 1 and every other value ask the presenter to
 * retry through onRetryAttempt.
 */
package app.changes;

import android.view.View;

public final class ChangesClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangesFragment fragment;

    public ChangesClickListener(final ChangesFragment changesFragment, final int kind) {
        this.kind = kind;
        fragment = changesFragment;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is fetched through getPresenter on each click, not held by the listener.
        switch (kind) {
            case 0: {
                final ChangesFragment changesFragment = fragment;
                // Kind 0 goes straight to the presenter's router
                changesFragment.getPresenter().router.e();
                return;
            }
            case 1: {
                final ChangesFragment changesFragment2 = fragment;
                changesFragment2.getPresenter().onRetryAttempt();
                return;
            }
            default: {
                final ChangesFragment changesFragment3 = fragment;
                changesFragment3.getPresenter().onRetryAttempt();
            }
        }
    }
}
