/*
 * Wraps layout_empty_list. bind requires a refresh button under the root and throws a
 * NullPointerException naming R.id.refresh if the lookup returns null.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of layout_empty_list: the empty placeholder with its refresh button. */
public final class LayoutEmptyListBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button refresh;

    public LayoutEmptyListBinding(@NonNull LinearLayout root, @NonNull Button refresh) {
        this.root = root;
        this.refresh = refresh;
    }

    @NonNull
    public static LayoutEmptyListBinding bind(@NonNull View rootView) {
        // The result is assigned straight to a Button local, with no separate cast here.
        Button refresh = ViewFinder.findChildView(rootView, R.id.refresh);
        if (refresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh));
        }
        // This line is reached only when the button was found, and a root that is not a
        // LinearLayout fails the cast.
        return new LayoutEmptyListBinding((LinearLayout) rootView, refresh);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
