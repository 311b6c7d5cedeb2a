package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

/**
 * Helper for factory definitions. Singletons go through SingleRegistrar instead.
 */
public final class ModuleRegistrar {

    // Registers the definition under the given key as a new-instance-per-request factory
    public static void registerDefinition(BeanDefinition beanDefinition, Module module, String regName, boolean override) {
        // The name and override flag are passed through unchanged.
        module.saveMapping(regName, new FactoryInstanceFactory<>(beanDefinition), override);
    }

}
