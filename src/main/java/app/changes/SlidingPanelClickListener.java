/*
 * Click listener over the screen binding that moves its SlidingUpPanelLayout between two states.
 * The binding's slidingPanel is read on every click, so it must be set by then.
 */
package app.changes;

import android.view.View;

import app.binding.ChangesBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Collapses the sliding panel for kind 0 and anchors it for any other kind.
 */
public final class SlidingPanelClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangesBinding binding;

    public SlidingPanelClickListener(final ChangesBinding binding, final int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 collapses the panel; 1, a negative value or any other value falls to the
        // default branch and moves the panel to its anchor point.
        switch (kind) {
            case 0: {
                final ChangesBinding changesBinding = binding;
                SlidingUpPanelLayout sliding_panel = changesBinding.slidingPanel;
                sliding_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            }
            default: {
                final ChangesBinding changesBinding2 = binding;
                SlidingUpPanelLayout sliding_panel2 = changesBinding2.slidingPanel;
                sliding_panel2.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                break;
            }
        }
    }
}
