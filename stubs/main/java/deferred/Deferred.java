package deferred;

/** Stand-in for Firebase's Deferred: a component that becomes available later. */
public interface Deferred<T> {
    /** Called with the component's provider once it is available. */
    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
