package app.di;

public final class SecurityModule {

    /**
     * Module whose bindings are declared by SecurityModuleDefinition.
     */
    public static final yf.a_2 securityModule = m8.a_2.n(false, SecurityModuleDefinition.instance, 1);
}
