/*
 * Switches the activity straight to its post-splash theme, skipping the two splash attribute
 * lookups that the base applyTheme makes first.
 */
package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public final class PostSplashTheme extends SplashThemeBase {
    public PostSplashTheme(Activity activity) {
        super(activity);
    }

    @Override
    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        applyPostSplashTheme(theme, typedValue);
    }
}
