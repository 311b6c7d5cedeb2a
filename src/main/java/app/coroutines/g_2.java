package app.coroutines;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.scope.Scope;

/**
 * The Koin helpers of CoroutineUtilsKt as the Java screens call them: {@code d} is getKoinScope,
 * {@code j} builds the parameters a definition reads by position.
 */
public final class g_2 {

    public static Scope d(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    public static ParametersHolder j(Object... parameters) {
        return ParametersHolderKt.parametersOf(parameters);
    }
}
