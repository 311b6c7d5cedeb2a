/*
 * Holds two RecyclerViews and an optional label under a ConstraintLayout root, with getRoot
 * returning that root.
 */
package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class ScrollableContentBinding implements BindingContract {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView firstList;

    /**
     * May be null; the two lists are required.
     */
    @Nullable
    public final TextView label;

    @NonNull
    public final RecyclerView secondList;

    /**
     * The horizontal scroll view and card container are passed in but not stored; firstList and
     * secondList share a type, so passing them in the wrong order compiles and swaps the lists.
     */
    public ScrollableContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView horizontalScrollView,
            @NonNull LinearLayout cardView,
            @NonNull RecyclerView firstList,
            @Nullable TextView label,
            @NonNull RecyclerView secondList) {
        this.root = rootView;
        this.firstList = firstList;
        this.label = label;
        this.secondList = secondList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
