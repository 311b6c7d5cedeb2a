package j0;

import android.app.Activity;

import splash.DefaultSplashTheme;
import splash.SplashThemeBase;

/**
 * core-splashscreen's SplashScreen implementation as AppActivity names it; the app's own copy of
 * it is splash.DefaultSplashTheme, and a() installs it (resolves the splash attributes, then sets
 * the post-splash theme).
 */
public class a_2 {
    public final SplashThemeBase impl;

    public a_2(Activity activity) {
        this(new DefaultSplashTheme(activity));
    }

    a_2(SplashThemeBase impl) {
        this.impl = impl;
    }

    public final void a() {
        impl.applyTheme();
    }
}
