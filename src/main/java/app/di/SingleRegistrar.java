package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * What Koin's single {} does with a definition: one shared instance, saved in the module under
 * the given mapping. The caller adds the factory to the eager instances when the module asks.
 */
public final class SingleRegistrar {

    public static <T> SingleInstanceFactory<T> registerSingle(BeanDefinition<T> definition, Module module,
            String mapping, boolean allowOverride) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.saveMapping(mapping, factory, allowOverride);
        return factory;
    }
}
