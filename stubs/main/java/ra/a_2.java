package ra;

/** Stand-in for Firebase's Deferred (obfuscated name), with its handler. */
public interface a_2 {
    /** Called with the component's provider once it is available (DeferredHandler.handle). */
    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
