/*
 * Moves an activity from its splash theme to the theme named by the postSplashScreenTheme
 * attribute. Subclasses choose what applyTheme resolves before calling the shared final switch.
 */
package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import com.lanvora.bitbuckler.R;

public class SplashThemeBase {
    public final Activity activity;

    public SplashThemeBase(Activity activity) {
        this.activity = activity;
    }

    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }

    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        // A missing attribute throws, while a present attribute whose resourceId is 0 leaves the
        // current theme in place without an error.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                activity.setTheme(resourceId);
                return;
            }
            return;
        }
        // The message names the attribute through getResourceName, so the failing theme key is
        // visible.
        throw new Resources.NotFoundException(
            "Cannot set AppTheme. No theme value defined for attribute " +
                activity.getResources().getResourceName(R.attr.postSplashScreenTheme));
    }
}
