package y6;

/** Stand-in for Play services' Tasks: e(result) is a task already completed with it. */
public final class k_2 {
    private k_2() {
    }

    public static <T> h_2<T> e(T result) {
        h_2<T> task = new h_2<>();
        task.setResult(result);
        return task;
    }
}
