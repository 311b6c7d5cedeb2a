/*
 * Holds the Koin module that AccountModuleDefinition fills, built with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AccountModule {

    public static final Module accountModule = ModuleKt.module(false, AccountModuleDefinition.instance);

}
