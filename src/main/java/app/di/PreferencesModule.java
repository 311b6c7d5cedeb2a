/*
 * Holds the Koin module that PreferencesModuleDefinition fills with the app run store and plain
 * preferences singletons.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class PreferencesModule {

    public static final Module preferencesModule = ModuleKt.module(false, PreferencesModuleDefinition.instance);
}
