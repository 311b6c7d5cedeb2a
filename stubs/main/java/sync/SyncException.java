package sync;

/** Stand-in for datatransport's SynchronizationException: the store's lock or database was not had in time. */
public class SyncException extends RuntimeException {
    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
