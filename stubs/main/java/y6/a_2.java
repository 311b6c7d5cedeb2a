package y6;

/** Stand-in for Play services' Continuation: d(task) runs when the task completes. */
public interface a_2<T, R> {
    R d(h_2<T> task) throws Exception;
}
