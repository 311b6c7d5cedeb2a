package transportctx;

import priority.Priority;

/** Stand-in for datatransport's TransportContext: the backend, priority and extras of events. */
public abstract class DeliveryContext {
    /** A new builder with the default priority. */
    public static Builder builder() {
        return new AutoDeliveryContext.Builder().setPriority(Priority.DEFAULT);
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(Priority priority);

        public abstract DeliveryContext build();
    }
}
