/*
 * Returns a new AuthInterceptor each time it is invoked, built with no arguments. No value from
 * the Koin scope or the call parameters goes into it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.network.auth.AuthInterceptor;

public final class StorageDefinition extends td.j_2 implements sd.p_2 {

    /**
     * Shared instance of this definition; the class holds no other state.
     */
    public static final StorageDefinition INSTANCE = new StorageDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        Module module = AppModule.module;
        return new AuthInterceptor();
    }

    public StorageDefinition() {
        super(2);
    }
}
