package y6;

import tasks.PendingTask;

/** Stand-in for Play services' Task under its obfuscated name; i() is getResult(). */
public class h_2<T> extends PendingTask {
    @SuppressWarnings("unchecked")
    public T i() {
        return (T) getResult();
    }
}
