package script;

/** Stand-in for the supplier play-services-measurement retries with a cleared caller identity. */
public interface ValueSupplier<V> {
    V get();
}
