package transport;

/** Stand-in for datatransport's Transformer: turns an event payload into what is sent. */
public interface Transform {
    Object apply(Object value);
}
