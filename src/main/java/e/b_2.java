// Stands for androidx.viewbinding.ViewBindings: f(root, id) is findChildViewById.
package e;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {

    private b_2() {
    }

    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
