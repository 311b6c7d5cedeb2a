/*
 * Keeps SplashThemeBase's theme switch unchanged, including the splash attribute lookups.
 */
package splash;

import android.app.Activity;

public final class DefaultSplashTheme extends SplashThemeBase {
    public DefaultSplashTheme(Activity activity) {
        super(activity);
    }
}
