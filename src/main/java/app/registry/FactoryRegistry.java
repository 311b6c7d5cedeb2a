package app.registry;

import java.util.HashMap;
import java.util.HashSet;

import wf.b_2;
import wf.c_2;

import x7.e_2;

public final class FactoryRegistry {
    public final boolean enabled;
    public HashSet<c_2<?>> pendingTypes;
    public final HashMap<String, b_2<?>> factories;
    public final HashSet<ag.a_2> observers;

    public FactoryRegistry() {
        this(false);
    }

    public FactoryRegistry(boolean enabled) {
        this.enabled = enabled;
        this.pendingTypes = new HashSet<>();
        this.factories = new HashMap<>();
        this.observers = new HashSet<>();
    }

    /**
     * When override is false, an existing mapping is never replaced: the branch ends in throw
     * null, so put is not reached. When override is true, the old factory is dropped silently.
     */
    public final void register(String mapping, b_2<?> factory, boolean override) {
        e_2.f(mapping, "mapping");
        e_2.f(factory, "factory");

        if (!override && this.factories.containsKey(mapping)) {
            m8.a_2.o(factory, mapping);
            throw null;
        }

        this.factories.put(mapping, factory);
    }
}
