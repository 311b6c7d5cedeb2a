/*
 * A Koin definition function for a single. Its l method takes the scope and the parameters, passes
 * each to x7.e_2.f with its Kotlin parameter name, reads neither, and returns a new
 * FileMentionStore.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.filemention.FileMentionStore;

/**
 * Single definition of the FileMentionStore.
 */
public final class FileMentionStoreFactory extends td.j_2 implements sd.p_2 {
    public static final FileMentionStoreFactory INSTANCE = new FileMentionStoreFactory();

    public FileMentionStoreFactory() {
        super(2);
    }

    @Override
    public Object l(Object receiver, Object parameters) {
        x7.e_2.f((Scope) receiver, "$this$single");
        x7.e_2.f((ParametersHolder) parameters, "it");
        return new FileMentionStore();
    }
}
