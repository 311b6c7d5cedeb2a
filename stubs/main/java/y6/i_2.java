package y6;

/** Stand-in for Play services' TaskCompletionSource: completes its task once. */
public final class i_2<T> {
    public final h_2<T> task = new h_2<>();

    /** Fails the task (setException). */
    public void a(Exception exception) {
        task.setException(exception);
    }

    /** Completes the task with result (setResult). */
    public void b(T result) {
        task.setResult(result);
    }
}
