package l8;

/** Stand-in for Play Core's OnCompleteListener: g(task) runs when the task completes. */
public interface a_2<T> {
    void g(l_2<T> task);
}
