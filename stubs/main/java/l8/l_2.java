package l8;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for Play Core's Task: completes once, with a result (d) or an exception (c); a later
 * completion is ignored. b holds the listeners added (b.a); they run once the task is complete
 * (e runs them if it already is).
 */
public class l_2<T> {
    public final Listeners<T> b = new Listeners<>(this);

    private boolean complete;
    private T result;
    private Exception exception;

    /** True when the task completed with a result (isSuccessful). */
    public synchronized boolean b() {
        return complete && exception == null;
    }

    /** The result (getResult); a task not yet complete, or one that failed, throws. */
    public synchronized T a() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Fails the task (setException). */
    public void c(Exception exception) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.exception = exception;
        }
        b.flush();
    }

    /** Completes the task with result (setResult). */
    public void d(T result) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
        }
        b.flush();
    }

    /** Runs the listeners waiting, if the task is complete. */
    public void e() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.flush();
    }

    /** The listeners of a task, each run once after it completes. */
    public static final class Listeners<T> {
        private final l_2<T> task;

        private final Queue<f_2<T>> waiting = new ArrayDeque<>();

        Listeners(l_2<T> task) {
            this.task = task;
        }

        public synchronized void a(f_2<T> listener) {
            waiting.add(listener);
        }

        void flush() {
            while (true) {
                f_2<T> listener;
                synchronized (this) {
                    listener = waiting.poll();
                }
                if (listener == null) {
                    return;
                }
                listener.run(task);
            }
        }
    }
}
