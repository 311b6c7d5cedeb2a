package locking;

import sync.SyncException;

/** Stand-in for datatransport's SynchronizationException, as the lock-timeout lambda names it. */
public class LockTimeoutException extends SyncException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
