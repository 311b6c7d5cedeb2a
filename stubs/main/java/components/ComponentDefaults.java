package components;

import deferred.Deferred;

/** Stand-in for Firebase's OptionalProvider defaults: the handler that does nothing. */
public final class ComponentDefaults {
    public static final Deferred.Handler<Object> DEFAULT_HANDLER = provider -> {
    };

    private ComponentDefaults() {
    }
}
