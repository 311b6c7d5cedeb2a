/*
 * Builds the app's UserMentionStore for a Koin single definition. The receiver scope and
 * parameters are passed with their names to a helper, and the store is made without resolving
 * anything from the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.usermention.UserMentionStore;

/**
 * Single definition of the UserMentionStore.
 */
public final class UserMentionStoreFactory extends td.j_2 implements sd.p_2 {
    /**
     * One shared instance serves every registration.
     */
    public static final UserMentionStoreFactory INSTANCE = new UserMentionStoreFactory();

    public UserMentionStoreFactory() {
        super(2);
    }

    @Override
    public Object l(Object receiver, Object parameters) {
        x7.e_2.f((Scope) receiver, "$this$single");
        x7.e_2.f((ParametersHolder) parameters, "it");
        // Each call makes a new store. Registered as a single, Koin keeps the first result.
        return new UserMentionStore();
    }
}
