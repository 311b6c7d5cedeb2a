/*
 * Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (library 3.4.0), whose release
 * depends on the old Android support library, which cannot sit beside AndroidX in this build.
 * Only the members the app calls: the panel state (collapsed, anchored, expanded, hidden) laid out
 * for real, and the click listener of the faded area above an open panel.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two children: the main content, filling the layout, and the panel, which slides up over it from
 * the bottom. Collapsed, the panel shows its top strip of panel height; anchored, half the layout;
 * expanded, the whole layout; hidden, nothing.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    private static final float ANCHOR_POINT = 0.5f;

    private PanelState panelState = PanelState.COLLAPSED;
    private final int panelHeight;
    private View.OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        panelState = state;
        requestLayout();
    }

    /** Called when the user taps the faded main content above an anchored or expanded panel. */
    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** How much of the panel shows above the bottom edge in the current state. */
    private int visiblePanelHeight(int height) {
        switch (panelState) {
            case EXPANDED:
                return height;
            case ANCHORED:
                return (int) (height * ANCHOR_POINT);
            case HIDDEN:
                return 0;
            default:
                return Math.min(panelHeight, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childHeight = i == 0 ? height - visiblePanelHeightForContent(height) : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    /** The main content stops above the collapsed strip, so its end stays reachable. */
    private int visiblePanelHeightForContent(int height) {
        return panelState == PanelState.HIDDEN || panel() == null ? 0 : Math.min(panelHeight, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        View panel = panel();
        if (panel != null) {
            int top = height - visiblePanelHeight(height);
            panel.layout(0, top, width, top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A tap on the content above an open panel goes to the fade listener, not to the content.
        View panel = panel();
        boolean open = panelState == PanelState.ANCHORED || panelState == PanelState.EXPANDED;
        return open && panel != null && event.getY() < panel.getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View panel = panel();
        if (panel != null && event.getY() < panel.getTop()) {
            if (event.getAction() == MotionEvent.ACTION_UP && fadeOnClickListener != null) {
                fadeOnClickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
