package deferred;

/** Stand-in for Firebase's component Provider. */
public interface ValueProvider<T> {
    T get();
}
