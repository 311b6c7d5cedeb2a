package di;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;

/**
 * The Koin instance a screen resolves its presenter from (koin-android's getKoin).
 */
public final class Injector {

    public static Koin getKoin(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component);
    }
}
