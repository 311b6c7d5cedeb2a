/*
 * Keeps a name-to-factory map that register fills, refusing to replace an existing name unless
 * override is set. The enabled flag and the other two sets are only initialised here.
 */
package app.registry;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.HashSet;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.ModuleKt;

import x7.e_2;

public final class FactoryRegistry {
    public final boolean enabled;
    public HashSet<SingleInstanceFactory<?>> pendingTypes;
    public final HashMap<String, InstanceFactory<?>> factories;
    public final HashSet<Qualifier> observers;

    public FactoryRegistry() {
        this(false);
    }

    public FactoryRegistry(boolean enabled) {
        this.enabled = enabled;
        this.pendingTypes = new HashSet<>();
        this.factories = new HashMap<>();
        this.observers = new HashSet<>();
    }

    public final void register(String mapping, InstanceFactory<?> factory, boolean override) {
        e_2.f(mapping, "mapping");
        e_2.f(factory, "factory");

        // A duplicate key without override goes to ModuleKt.overrideError; if that returns, throw
        // null raises a NullPointerException, so the put is never reached and the existing factory
        // stays.
        if (!override && this.factories.containsKey(mapping)) {
            ModuleKt.overrideError(factory, mapping);
            throw null;
        }

        this.factories.put(mapping, factory);
    }
}
