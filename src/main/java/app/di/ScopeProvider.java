package app.di;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * The Koin scope a screen resolves its presenter from (koin-android's getKoinScope).
 */
public final class ScopeProvider {

    public static Scope getScope(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
