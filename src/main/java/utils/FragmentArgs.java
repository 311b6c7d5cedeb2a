package utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Helpers of the changes screen's files panel.
 */
public final class FragmentArgs {

    private FragmentArgs() {
    }

    /** Slides the files panel down to its collapsed strip. */
    public static void collapse(SlidingUpPanelLayout panel) {
        panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
