package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for Play Core's dialog activity: sends the "confirmation_intent" that shows the review
 * dialog, reports back to the "result_receiver" and closes.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        int resultCode = RESULT_OK;
        if (confirmation != null) {
            try {
                confirmation.send();
            } catch (PendingIntent.CanceledException e) {
                resultCode = RESULT_CANCELED;
            }
        }
        if (receiver != null) {
            receiver.send(resultCode, new Bundle());
        }
        finish();
    }
}
