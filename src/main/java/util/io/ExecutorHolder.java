package util.io;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

    /**
     * An {@link Executor} that executes tasks on the main thread.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        // Bound to the main looper once, when the class loads.
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always queued, even when called on the main thread, so the task never runs inline.
            handler.post(command);
        }
    };

    /**
     * An {@link Executor} that executes tasks on the calling thread.
     */
    public static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Finishes before execute returns.
            command.run();
        }
    };
}
