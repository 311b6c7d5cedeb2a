package tasks;

/**
 * Stand-in for Play services' Task (not on the class path): an operation that completes once,
 * with a result or an exception.
 */
public class PendingTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result; a task not yet complete, or one that failed, throws IllegalStateException. */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized void setResult(Object result) {
        completeOnce();
        this.result = result;
    }

    public synchronized void setException(Exception exception) {
        completeOnce();
        this.exception = exception;
    }

    private void completeOnce() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
