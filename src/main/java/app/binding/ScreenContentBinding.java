/*
 * Wraps a ConstraintLayout screen whose header, divider, body and footer views are passed in; only
 * the root is kept, and getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

public final class ScreenContentBinding implements BindingContract {
    public final ConstraintLayout root;

    public ScreenContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headerTitle,
            @NonNull TextView headerSubtitle,
            @NonNull View divider,
            @NonNull ImageView headerIcon,
            @NonNull TextView bodyText,
            @NonNull ImageView bodyIcon,
            @NonNull TextView footerText) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
