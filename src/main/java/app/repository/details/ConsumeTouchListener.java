/*
 * Touch listener that reports every touch as handled by always returning true; it keeps no state,
 * so the single INSTANCE is shared.
 */
package app.repository.details;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
        return true;
    }
}
