/*
 * Binds the repository details screen: bind passes the root to the private constructor, which
 * casts it to LinearLayout, finds each child by id through require and wraps the error and
 * progress placeholders in their own bindings. The lookups run in field order, and the first view
 * not found ends construction with a NullPointerException naming its id, so a returned binding
 * means all seventeen lookups succeeded.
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
 * Views of fragment_repository_details: the repository header, the buttons to its lists, the
 * README and the error and progress placeholders.
 */
public final class FragmentRepositoryDetailsBinding implements BindingContract {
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
    public final TextView name;
    @NonNull
    public final TextView fullName;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView source;
    @NonNull
    public final TextView commits;
    @NonNull
    public final TextView branches;
    @NonNull
    public final TextView pullRequests;
    @NonNull
    public final TextView issues;
    @NonNull
    public final TextView readmeTitle;
    @NonNull
    public final TextView readme;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final ProgressOverlayBinding progressEmptyView;

    /**
     * Because the fields are assigned one by one, this order decides which missing id is reported:
     * a layout lacking both readmeTitle and readme fails on readmeTitle.
     */
    private FragmentRepositoryDetailsBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbar = require(root, R.id.toolbar);
        this.swipeToRefresh = require(root, R.id.swipeToRefresh);
        this.content = require(root, R.id.content);
        this.avatar = require(root, R.id.avatar);
        this.name = require(root, R.id.name);
        this.fullName = require(root, R.id.fullName);
        this.description = require(root, R.id.description);
        this.info = require(root, R.id.info);
        this.source = require(root, R.id.source);
        this.commits = require(root, R.id.commits);
        this.branches = require(root, R.id.branches);
        this.pullRequests = require(root, R.id.pullRequests);
        this.issues = require(root, R.id.issues);
        this.readmeTitle = require(root, R.id.readmeTitle);
        this.readme = require(root, R.id.readme);
        // errorView and progressEmptyView go through require before their factories, so a missing
        // placeholder fails with the same message as any other view.
        this.errorView = StatePlaceholderBinding.bindErrorState(require(root, R.id.errorView));
        this.progressEmptyView = ProgressOverlayBinding.bindProgressOverlay(require(root, R.id.progressEmptyView));
    }

    /**
     * The view type T is taken from the field being assigned, so no call needs a cast of its own;
     * if the id names a view of another class, the assignment throws ClassCastException.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static FragmentRepositoryDetailsBinding bind(@NonNull View root) {
        return new FragmentRepositoryDetailsBinding(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
