/*
 * Wraps an inflated fragment_comment_list tree in typed fields. bind checks six ids in order and
 * throws on the first one whose lookup returns null. It then casts the toolbar and the refresh
 * layout and passes the comment tree, the error view and both progress views to their own binding
 * classes. getRoot returns the view that bind received.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.binding.CommentsTreeBinding;
import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of fragment_comment_list: a pull request's, commit's or issue's comments. */
public final class FragmentCommentListBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final CommentsTreeBinding commentsTree;
    @NonNull
    public final LayoutErrorBinding errorView;
    @NonNull
    public final LayoutProgressBinding emptyProgress;
    @NonNull
    public final LayoutProgressBinding fullScreenProgress;

    public FragmentCommentListBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull CommentsTreeBinding commentsTree,
            @NonNull LayoutErrorBinding errorView, @NonNull LayoutProgressBinding emptyProgress,
            @NonNull LayoutProgressBinding fullScreenProgress) {
        this.root = root;
        this.toolbar = toolbar;
        this.swipeToRefresh = swipeToRefresh;
        this.commentsTree = commentsTree;
        this.errorView = errorView;
        this.emptyProgress = emptyProgress;
        this.fullScreenProgress = fullScreenProgress;
    }

    @NonNull
    public static FragmentCommentListBinding bind(@NonNull View rootView) {
        // Each position is the views index read below: 0 toolbar, 1 swipeToRefresh, 2
        // commentsTree, 3 errorView, 4 emptyProgress, 5 fullScreenProgress.
        int[] ids = {R.id.toolbar, R.id.swipeToRefresh, R.id.commentsTree, R.id.errorView, R.id.emptyProgress,
                R.id.fullScreenProgress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first id with no view. For example, if errorView is
                // missing, the message names it even when later ids are also missing.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Indexes 4 and 5 both become LayoutProgressBinding, so swapping their ids above compiles
        // and raises no error but exchanges emptyProgress and fullScreenProgress.
        return new FragmentCommentListBinding((LinearLayout) rootView, (MaterialToolbar) views[0],
                (SwipeRefreshLayout) views[1], CommentsTreeBinding.bind(views[2]), LayoutErrorBinding.bind(views[3]),
                LayoutProgressBinding.bind(views[4]), LayoutProgressBinding.bind(views[5]));
    }

    /**
     * The root is the LinearLayout that bind cast from its argument, so a root of any other type
     * fails in bind before an instance exists.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
