package y5;

import eventstore.EventStore;

/**
 * Stand-in for datatransport's Uploader: c is its event store and i its client-health store, which
 * are one store as in the library.
 */
public final class h_2 {
    public final EventStore c;
    public final EventStore i;

    public h_2(EventStore store) {
        this.c = store;
        this.i = store;
    }
}
