package l8;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's on-complete listener entry: once the task completes, listener runs on
 * executor with it.
 */
public final class f_2<T> {
    private final Executor executor;

    private final a_2<T> listener;

    public f_2(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(l_2<T> task) {
        executor.execute(() -> listener.g(task));
    }
}
