package extensions;

import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

/**
 * The name the reviewer list inflates its rows by: AppUtils.yes.
 */
public final class ViewGroupExtensions {

    private ViewGroupExtensions() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot, int flags) {
        return AppUtils.yes(parent, layoutRes, attachToRoot, flags);
    }
}
