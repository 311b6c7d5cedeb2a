package o8;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * getKoinScope of CoroutineUtilsKt, as some screens call it; and the local store's hard assertion
 * (f), as the merged mutation-batch callback calls it.
 */
public final class g_2 {

    public static Scope d(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    /** Throws IllegalStateException with the formatted message when the condition is false. */
    public static void f(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
