package o8;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * getKoinScope of CoroutineUtilsKt, as some screens call it.
 */
public final class g_2 {

    public static Scope d(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
