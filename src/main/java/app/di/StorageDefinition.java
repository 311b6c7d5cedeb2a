package app.di;

import app.network.auth.AuthInterceptor;

/**
 * Returns a new AuthInterceptor. It has no dependencies and reads no parameters.
 */
public final class StorageDefinition extends td.j_2 implements sd.p_2 {

    public static final StorageDefinition INSTANCE = new StorageDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        cg.a_2 scope = (cg.a_2) receiver;
        zf.a_2 params = (zf.a_2) arguments;
        x7.e_2.f(scope, "$this$single");
        x7.e_2.f(params, "it");
        yf.a_2 module = AppModule.module;
        return new AuthInterceptor();
    }

    public StorageDefinition() {
        super(2);
    }
}
