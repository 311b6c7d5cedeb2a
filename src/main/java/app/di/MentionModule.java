/*
 * Koin module filled by MentionModuleDefinitions, built with createdAtStart off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class MentionModule {
 public static final Module mentionModule = ModuleKt.module(false, MentionModuleDefinitions.INSTANCE);
}
