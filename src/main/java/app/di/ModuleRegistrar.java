package app.di;

/**
 * Helper for factory definitions. Singletons go through SingleRegistrar instead.
 */
public final class ModuleRegistrar {

    // Registers the definition under the given key as a new-instance-per-request factory
    public static void registerDefinition(uf.a_2 beanDefinition, yf.a_2 module, String regName, boolean override) {
        // The name and override flag are passed through unchanged.
        module.a(regName, new wf.a_2<>(beanDefinition), override);
    }

}
