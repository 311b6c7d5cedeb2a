package com.lanvora.bitbuckler.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/** View binding of an included progress layout; only its root is used. */
public final class LayoutProgressBinding implements BindingContract {
    @NonNull
    public final View root;

    public LayoutProgressBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        return new LayoutProgressBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
