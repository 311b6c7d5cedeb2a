/*
 * Binds the commit details screen: bind hands the inflated root to the private constructor, which
 * casts it to LinearLayout, finds every child by id through require and wraps the error and
 * progress placeholders in their own bindings. The lookups run in field order, and the first one
 * that finds nothing throws, so no partly filled instance is ever returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Views of fragment_commit_details: the commit's author, message, hash and parents, the builds,
 * changes and comments rows, and the error and progress placeholders.
 */
public final class FragmentCommitDetailsBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView hash;
    @NonNull
    public final TextView parents;
    @NonNull
    public final TextView builds;
    @NonNull
    public final TextView viewChanges;
    @NonNull
    public final TextView comments;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final ProgressOverlayBinding progressEmptyView;

    /**
     * Assignment order decides which missing view is reported: if both message and hash are
     * missing, message is looked up first and is the one named.
     */
    private FragmentCommitDetailsBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbar = require(root, R.id.toolbar);
        this.swipeToRefresh = require(root, R.id.swipeToRefresh);
        this.content = require(root, R.id.content);
        this.avatar = require(root, R.id.avatar);
        this.author = require(root, R.id.author);
        this.date = require(root, R.id.date);
        this.message = require(root, R.id.message);
        this.hash = require(root, R.id.hash);
        this.parents = require(root, R.id.parents);
        this.builds = require(root, R.id.builds);
        this.viewChanges = require(root, R.id.viewChanges);
        this.comments = require(root, R.id.comments);
        // The placeholder view goes through require before it reaches bindErrorState, so a missing
        // errorView fails here with the same message as any other view.
        this.errorView = StatePlaceholderBinding.bindErrorState(require(root, R.id.errorView));
        this.progressEmptyView = ProgressOverlayBinding.bindProgressOverlay(require(root, R.id.progressEmptyView));
    }

    /**
     * The generic return type lets each field take its own view type without a cast at the call
     * site; the type is checked when the result is assigned, so an id that points to a view of
     * another class fails there with ClassCastException.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static FragmentCommitDetailsBinding bind(@NonNull View root) {
        return new FragmentCommitDetailsBinding(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
