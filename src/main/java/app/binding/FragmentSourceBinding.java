/*
 * Binds the source browser screen: bind passes the root to the private constructor, which casts it
 * to LinearLayout, finds each child by id through require and wraps the four placeholder views in
 * their own bindings. The lookups run in field order, and the first view not found throws a
 * NullPointerException naming its id, so construction never finishes after a failed lookup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Views of fragment_source, the source browser: the folder's list and its placeholders, and the
 * overlay shown while the branches or tags load.
 */
public final class FragmentSourceBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final RecyclerView recyclerViewSources;
    @NonNull
    public final StatePlaceholderBinding emptyListView;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;
    /**
     * Built by bindLoadingOverlay rather than the bindProgressOverlay used for
     * progressEmptyListView, so the two overlays share a type but not a factory.
     */
    @NonNull
    public final ProgressOverlayBinding fullScreenProgress;

    private FragmentSourceBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbar = require(root, R.id.toolbar);
        this.swipeToRefresh = require(root, R.id.swipeToRefresh);
        this.recyclerViewSources = require(root, R.id.recyclerViewSources);
        this.emptyListView = StatePlaceholderBinding.bindEmptyState(require(root, R.id.emptyListView));
        this.errorView = StatePlaceholderBinding.bindErrorState(require(root, R.id.errorView));
        this.progressEmptyListView = ProgressOverlayBinding.bindProgressOverlay(require(root, R.id.progressEmptyListView));
        this.fullScreenProgress = ProgressOverlayBinding.bindLoadingOverlay(require(root, R.id.fullScreenProgress));
    }

    /**
     * Returns the view typed as the field it is assigned to, so no call writes a cast; a missing
     * id throws before any later field is looked up.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static FragmentSourceBinding bind(@NonNull View root) {
        return new FragmentSourceBinding(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
