/*
 * Holds the search screen's views as its constructor receives them: the LinearLayout root, the
 * results RecyclerView with its pull-to-refresh layout, the toolbar, a divider, and the search
 * field with its FrameLayout. It also holds nested bindings for the error and no-results
 * placeholders and the progress overlay. No view is looked up here; the caller supplies each one,
 * and two parameters each fill two fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import contract.BindingContract;

/**
 * Views of fragment_search, as app.search.SearchBindingFactory finds them.
 */
public final class FragmentSearchBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    // The same view as root, under the name the search bar's action listener reads.
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final BranchDialogBinding noResultsView;
    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;
    @NonNull
    public final RecyclerView results;
    @NonNull
    public final TextInputEditText searchBar;
    // The same view as searchBar, under the name the search bar's action listener reads.
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final FrameLayout searchLayout;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Ten parameters fill twelve fields: root also fills rootView and searchBar also fills
     * searchInput. The two names in each pair always refer to the same object, so a change made to
     * the view through one name shows through the other.
     */
    public FragmentSearchBinding(@NonNull LinearLayout root, @NonNull View divider, @NonNull StatePlaceholderBinding errorView,
            @NonNull BranchDialogBinding noResultsView, @NonNull ProgressOverlayBinding progressEmptyListView,
            @NonNull RecyclerView results, @NonNull TextInputEditText searchBar, @NonNull FrameLayout searchLayout,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.rootView = root;
        this.divider = divider;
        this.errorView = errorView;
        this.noResultsView = noResultsView;
        this.progressEmptyListView = progressEmptyListView;
        this.results = results;
        this.searchBar = searchBar;
        this.searchInput = searchBar;
        this.searchLayout = searchLayout;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
