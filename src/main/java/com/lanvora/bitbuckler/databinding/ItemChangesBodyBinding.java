/*
 * Holds a DiffListBinding for item_changes_body and exposes its list directly. bindDiffList passes
 * the lookup to DiffListBinding.bindDiffList, and getRoot returns that binding's root.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiffListBinding;
import contract.BindingContract;

/** View binding of item_changes_body, the same layout DiffListBinding binds: a file's lines. */
public final class ItemChangesBodyBinding implements BindingContract {
    @NonNull
    public final DiffListBinding diffList;
    @NonNull
    public final RecyclerView list;

    public ItemChangesBodyBinding(@NonNull DiffListBinding diffList) {
        this.diffList = diffList;
        // The list is copied once here, so it is the RecyclerView that diffList.list referred to
        // at construction.
        this.list = diffList.list;
    }

    @NonNull
    public static ItemChangesBodyBinding bindDiffList(@NonNull View rootView) {
        // Any missing-view failure comes from DiffListBinding.bindDiffList, since this method does
        // no lookup of its own.
        return new ItemChangesBodyBinding(DiffListBinding.bindDiffList(rootView));
    }

    @NonNull
    @Override
    public View getRoot() {
        return diffList.getRoot();
    }
}
