/*
 * Builds a transport context of backend name, priority and optional extras; extras are set through
 * a public builder field, where the library's builder has a setExtras method.
 */
package transportctx;

import priority.Priority;

/** Stand-in for datatransport's generated TransportContext class and its builder. */
public final class AutoDeliveryContext extends DeliveryContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    private AutoDeliveryContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static final class Builder extends DeliveryContext.Builder {
        private String backendName;
        private Priority priority;
        /** Optional; null when the context has no extras. */
        public byte[] extras;

        @Override
        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public AutoDeliveryContext build() {
            String missing = "";
            if (backendName == null) {
                missing += " backendName";
            }
            if (priority == null) {
                missing += " priority";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoDeliveryContext(backendName, extras, priority);
        }
    }
}
