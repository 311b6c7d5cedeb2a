package store;

/** Stand-in for datatransport's SQLiteEventStore, as the event-store function is named here. */
public final class EventStore {
    private EventStore() {
    }

    /** The event store's cursor function under another name. */
    public interface StoreFunction extends eventstore.EventStore.CursorFunction<Object, Object> {
    }
}
