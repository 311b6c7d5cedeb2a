/*
 * Binds the repositories screen: bind hands the inflated root to the constructor, which casts it
 * to LinearLayout and fills each field from a lookup by id. The empty, error and progress views
 * are wrapped in their own bindings. Each plain view field keeps whatever findChildView returns.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Binding of fragment_repositories: a project's repositories, with a search bar over the toolbar
 * and the search results over the list.
 */
public final class FragmentRepositoriesBinding implements BindingContract {
    /**
     * rootView is private, so code outside this class reaches the root only through getRoot.
     */
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final ImageButton searchButton;
    public final LinearLayout searchView;
    public final ImageButton closeSearch;
    public final EditText searchQuery;
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView recyclerViewRepositories;
    public final RecyclerView searchResults;
    public final StatePlaceholderBinding emptyListView;
    public final StatePlaceholderBinding errorView;
    public final ProgressOverlayBinding progressEmptyListView;

    /**
     * The constructor is public as well as being called by bind, so a screen can build the binding
     * either way; both take the root that has already been inflated.
     */
    public FragmentRepositoriesBinding(@NonNull View view) {
        this.rootView = (LinearLayout) view;
        this.toolbar = ViewFinder.findChildView(view, R.id.toolbar);
        this.searchButton = ViewFinder.findChildView(view, R.id.searchButton);
        this.searchView = ViewFinder.findChildView(view, R.id.searchView);
        this.closeSearch = ViewFinder.findChildView(view, R.id.closeSearch);
        this.searchQuery = ViewFinder.findChildView(view, R.id.searchQuery);
        this.swipeToRefresh = ViewFinder.findChildView(view, R.id.swipeToRefresh);
        this.recyclerViewRepositories = ViewFinder.findChildView(view, R.id.recyclerViewRepositories);
        this.searchResults = ViewFinder.findChildView(view, R.id.searchResults);
        // Each placeholder is found first and then passed to the factory for its kind,
        // bindEmptyState for the empty list and bindErrorState for the error view, so each nested
        // binding is made over the view found under its own id.
        this.emptyListView = StatePlaceholderBinding.bindEmptyState(ViewFinder.findChildView(view, R.id.emptyListView));
        this.errorView = StatePlaceholderBinding.bindErrorState(ViewFinder.findChildView(view, R.id.errorView));
        this.progressEmptyListView = ProgressOverlayBinding.bindProgressOverlay(ViewFinder.findChildView(view, R.id.progressEmptyListView));
    }

    @NonNull
    public static FragmentRepositoriesBinding bind(@NonNull View view) {
        return new FragmentRepositoriesBinding(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
