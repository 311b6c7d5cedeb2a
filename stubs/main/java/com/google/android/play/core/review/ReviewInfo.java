package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's ReviewInfo (Play Core is not on the class path): a() the intent that
 * shows the review dialog, b() whether the review is a no-op.
 */
public final class ReviewInfo {
    private final PendingIntent confirmationIntent;
    private final boolean noOp;

    public ReviewInfo(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }

    public PendingIntent a() {
        return confirmationIntent;
    }

    public boolean b() {
        return noOp;
    }
}
