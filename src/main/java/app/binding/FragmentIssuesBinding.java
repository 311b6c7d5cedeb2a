/*
 * Holds the issue list screen's views as its constructor receives them: the LinearLayout root, the
 * issues RecyclerView with its pull-to-refresh layout, a Spinner, the toolbar and a divider, plus
 * nested bindings for the empty and error placeholders and the progress overlay. Nothing is looked
 * up here, so the caller decides which view fills each field, and getRoot returns the root it was
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import contract.BindingContract;

/**
 * The views of fragment_issues (built by app.issues.FragmentBindingFactory).
 */
public final class FragmentIssuesBinding implements BindingContract {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final StatePlaceholderBinding emptyListView;

    @NonNull
    public final StatePlaceholderBinding errorView;

    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;

    @NonNull
    public final RecyclerView recyclerViewIssues;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * emptyListView and errorView have the same type, so only their position tells them apart;
     * swapping them would still compile.
     */
    public FragmentIssuesBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull StatePlaceholderBinding emptyListView, @NonNull StatePlaceholderBinding errorView,
            @NonNull ProgressOverlayBinding progressEmptyListView, @NonNull RecyclerView recyclerViewIssues,
            @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.progressEmptyListView = progressEmptyListView;
        this.recyclerViewIssues = recyclerViewIssues;
        this.spinner = spinner;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
