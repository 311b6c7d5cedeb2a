/*
 * Wraps layout_files_sheet, the panel that lists changed files. bind requires the
 * recyclerViewFiles list, throws a NullPointerException naming it when the lookup returns null,
 * and otherwise casts the root to LinearLayout.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of layout_files_sheet: the changed files panel of the changes screen. */
public final class LayoutFilesSheetBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerViewFiles;

    public LayoutFilesSheetBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerViewFiles) {
        this.root = root;
        this.recyclerViewFiles = recyclerViewFiles;
    }

    @NonNull
    public static LayoutFilesSheetBinding bind(@NonNull View rootView) {
        // The list is the only child looked up, and the sheet's other views are not bound.
        RecyclerView list = ViewFinder.findChildView(rootView, R.id.recyclerViewFiles);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerViewFiles));
        }
        // A root that is not a LinearLayout fails this cast after the list has been found.
        return new LayoutFilesSheetBinding((LinearLayout) rootView, list);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
