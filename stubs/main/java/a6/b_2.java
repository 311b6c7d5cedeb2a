package a6;

/** Stand-in for datatransport's SynchronizationGuard. */
public interface b_2 {
    /** A piece of work run while the guard is held (CriticalSection.execute). */
    interface a_2<T> {
        T c();
    }
}
