package l8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's TaskExecutors: a runs its tasks on the main thread. */
public final class e_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;

    private e_2() {
    }
}
