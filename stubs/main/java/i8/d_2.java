package i8;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Stand-in for Play Core's review result receiver: when the review dialog activity reports back,
 * the launch task is completed.
 */
public final class d_2 extends ResultReceiver {
    private final l8.h_2<Object> completion;

    @SuppressWarnings("unchecked")
    public d_2(Handler handler, l8.h_2<?> completion) {
        super(handler);
        this.completion = (l8.h_2<Object>) completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completion.a.d(null);
    }
}
