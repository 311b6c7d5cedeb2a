// The paged lists' "load the next page" hook under its obfuscated name: a is
// app.view.ViewPostHelper.setOnScrolledToEndListener.
package w1;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewPostHelper;

import kotlin.jvm.functions.Function0;

public final class f_2 {

    private f_2() {
    }

    public static void a(RecyclerView recyclerView, Function0<?> onEndReached) {
        ViewPostHelper.setOnScrolledToEndListener(recyclerView, onEndReached);
    }
}
