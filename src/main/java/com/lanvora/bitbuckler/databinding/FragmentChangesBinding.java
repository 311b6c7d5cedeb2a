/*
 * Wraps an inflated fragment_changes tree in typed fields. bind looks up nine child views by id,
 * stops with a NullPointerException at the first lookup that returns null, then casts the plain
 * views and hands the roots of the included layouts to their own binding classes. The constructor
 * passes the root, the sliding panel and the recycler view to ChangesBinding and keeps the other
 * views as public fields. The sliding panel has no field here and reaches only the superclass,
 * while recyclerViewChanges goes to both.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lanvora.bitbuckler.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.binding.ChangesBinding;
import app.util.ViewFinder;

/** View binding of fragment_changes. */
public final class FragmentChangesBinding extends ChangesBinding {
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerViewChanges;
    @NonNull
    public final LayoutFilesSheetBinding filesBottomSheet;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final LayoutProgressBinding emptyProgress;
    @NonNull
    public final LayoutErrorBinding errorView;
    @NonNull
    public final LayoutEmptyListBinding emptyDiff;
    @NonNull
    public final ExtendedFloatingActionButton filesButton;

    /**
     * The argument order differs from the order of the ids in bind, so the call in bind has to map
     * each views index to the right parameter by hand.
     */
    public FragmentChangesBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull SlidingUpPanelLayout slidingPanel, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull RecyclerView recyclerViewChanges, @NonNull LayoutFilesSheetBinding filesBottomSheet,
            @NonNull LayoutEmptyListBinding emptyDiff, @NonNull LayoutErrorBinding errorView,
            @NonNull LayoutProgressBinding emptyProgress, @NonNull ExtendedFloatingActionButton filesButton) {
        super(rootView, slidingPanel, recyclerViewChanges);
        this.toolbar = toolbar;
        this.recyclerViewChanges = recyclerViewChanges;
        this.filesBottomSheet = filesBottomSheet;
        this.swipeToRefresh = swipeToRefresh;
        this.emptyProgress = emptyProgress;
        this.errorView = errorView;
        this.emptyDiff = emptyDiff;
        this.filesButton = filesButton;
    }

    @NonNull
    public static FragmentChangesBinding bind(@NonNull View rootView) {
        // Each id's position is the views index that the constructor call below reads: 0 toolbar,
        // 1 slidingPanel, 2 swipeToRefresh, 3 recyclerViewChanges, 4 filesBottomSheet, 5
        // emptyDiff, 6 errorView, 7 emptyProgress, 8 filesButton. Reordering this array without
        // changing those indexes gives a ClassCastException or passes the wrong view.
        int[] ids = {R.id.toolbar, R.id.slidingPanel, R.id.swipeToRefresh, R.id.recyclerViewChanges,
                R.id.filesBottomSheet, R.id.emptyDiff, R.id.errorView, R.id.emptyProgress, R.id.filesButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full "package:id/name" form of the missing id, so the
                // message says which view the layout lacks.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A root that is not a LinearLayout fails this cast. The included layouts at indexes 4 to
        // 7 run their own bind methods here, and these can throw their own missing-view exceptions
        // after every id above was found.
        return new FragmentChangesBinding((LinearLayout) rootView, (MaterialToolbar) views[0],
                (SlidingUpPanelLayout) views[1], (SwipeRefreshLayout) views[2], (RecyclerView) views[3],
                LayoutFilesSheetBinding.bind(views[4]), LayoutEmptyListBinding.bind(views[5]),
                LayoutErrorBinding.bind(views[6]), LayoutProgressBinding.bind(views[7]),
                (ExtendedFloatingActionButton) views[8]);
    }
}
