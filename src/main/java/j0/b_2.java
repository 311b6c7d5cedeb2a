package j0;

import android.app.Activity;

import splash.PostSplashTheme;

/**
 * The API 31+ splash implementation (the platform draws the splash itself): its copy is
 * splash.PostSplashTheme, which only sets the post-splash theme.
 */
public final class b_2 extends a_2 {
    public b_2(Activity activity) {
        super(new PostSplashTheme(activity));
    }
}
