package app.di;

public final class PreferencesModule {

    /**
     * Module whose bindings are declared by PreferencesModuleDefinition.
     */
    public static final yf.a_2 preferencesModule = m8.a_2.n(false, PreferencesModuleDefinition.instance, 1);
}
