/*
 * A single shared listener that claims each touch it receives, so the view's own touch handling is
 * not run.
 */
package app.commits;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {

    public static final TouchConsumer INSTANCE = new TouchConsumer();

    // Consumes every touch event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CommitListFragment.Companion companion = CommitListFragment.Companion;
        return true;
    }
}
