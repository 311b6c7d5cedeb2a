/*
 * Touch listener that returns true for every event whatever its kind, so the view reports all
 * touches as handled. Two shared instances exist: CONSUME_FRAGMENT with kind 0 and CONSUME_VIEW
 * with kind 1.
 */
package app.repository.details;

import android.view.MotionEvent;
import android.view.View;

import app.branch.SettingsScreen;

public final class SwitchTouchListener implements View.OnTouchListener {
    public static final SwitchTouchListener CONSUME_FRAGMENT = new SwitchTouchListener(0);
    public static final SwitchTouchListener CONSUME_VIEW = new SwitchTouchListener(1);
    public final int kind;

    public SwitchTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any kind other than 0 takes the default branch; both branches return true.
        switch (kind) {
            case 0: {
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                return true;
            }
            default: {
                SettingsScreen.Companion companion2 = SettingsScreen.companion;
                return true;
            }
        }
    }
}
