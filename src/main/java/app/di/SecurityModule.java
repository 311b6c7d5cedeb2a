/*
 * Holds the Koin module that SecurityModuleDefinition fills, built with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class SecurityModule {

    public static final Module securityModule = ModuleKt.module(false, SecurityModuleDefinition.instance);
}
