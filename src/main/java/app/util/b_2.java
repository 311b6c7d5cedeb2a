// A view lookup under its obfuscated name: f is ViewFinder.findChildViewById.
package app.util;

import android.view.View;

public final class b_2 {

    private b_2() {
    }

    public static <T extends View> T f(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }
}
