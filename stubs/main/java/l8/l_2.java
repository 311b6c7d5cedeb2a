package l8;

/**
 * Stand-in for Play Core's Task: completes once, with a result (d) or an exception (c); a later
 * completion is ignored.
 */
public class l_2<T> {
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
    public synchronized void c(Exception exception) {
        if (!complete) {
            complete = true;
            this.exception = exception;
        }
    }

    /** Completes the task with result (setResult). */
    public synchronized void d(T result) {
        if (!complete) {
            complete = true;
            this.result = result;
        }
    }
}
