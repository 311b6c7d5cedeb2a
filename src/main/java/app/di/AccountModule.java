package app.di;

public final class AccountModule {

    /**
     * Module whose bindings are declared by AccountModuleDefinition.
     */
    public static final yf.a_2 accountModule = m8.a_2.n(false, AccountModuleDefinition.instance, 1);

}
