// Stands for androidx.appcompat.app.AlertDialog (appcompat 1.3.1) as app.commits.CommitListFragment
// builds it: a_2 is AlertDialog.Builder with f = setView, the dismiss listener set through its
// params a.k, and a() = create().
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 {

        public final Params a = new Params();

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 f(View view) {
            a.view = view;
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setView(a.view);
            dialog.setOnDismissListener(a.k);
            return dialog;
        }

        /** What the builder was given: the content view and the dismiss listener. */
        public static final class Params {
            public View view;
            public DialogInterface.OnDismissListener k;
        }
    }
}
