/*
 * Holds the views of a dialog layout that has a title and a list, so callers reach them through
 * final fields. bindBranchDialog looks up the title and the branch RecyclerView under the given
 * root. It throws a NullPointerException naming the first id it cannot find; otherwise it builds
 * the binding through the RecyclerView constructor with variant 2. The TextView constructor takes
 * a caller-chosen variant. getRoot returns the root whichever constructor was used.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class BranchDialogBinding implements BindingContract {
    // Identifies the layout this binding was created for.
    public final int variant;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView dialogTitle;

    // A TextView for the plain layouts, a RecyclerView for the branch dialog.
    @NonNull
    public final Object list;

    /**
     * Whatever the variant, root, dialogTitle and list receive the arguments unchanged; only the
     * stored variant number depends on the caller.
     */
    public BranchDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogTitleView,
            @NonNull TextView listView,
            int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.root = rootView;
            this.dialogTitle = dialogTitleView;
            this.list = listView;
            return;
        }
        this.root = rootView;
        this.dialogTitle = dialogTitleView;
        this.list = listView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Each case returns root, so the result is the same for every variant.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    public BranchDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogTitleView,
            @NonNull RecyclerView listView) {
        this.variant = 2;
        this.root = rootView;
        this.dialogTitle = dialogTitleView;
        this.list = listView;
    }

    @NonNull
    public static BranchDialogBinding bindBranchDialog(@NonNull View rootView) {
        // id tracks the view being looked up, so the exception names the first one missing: if
        // dialogTitle is found but recyclerViewBranch is not, the message carries the
        // recyclerViewBranch resource name.
        int id = R.id.dialogTitle;
        TextView dialogTitle = (TextView) ViewFinder.findChildView(rootView, R.id.dialogTitle);
        if (dialogTitle != null) {
            id = R.id.recyclerViewBranch;
            RecyclerView list = (RecyclerView) ViewFinder.findChildView(rootView, R.id.recyclerViewBranch);
            if (list != null) {
                // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
                return new BranchDialogBinding((LinearLayout) rootView, dialogTitle, list);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
