/*
 * Gives typed access to the views of the pull request details screen. bind() only runs the private
 * constructor, which looks up each required view by id under the root in field order and throws on
 * the first one that is absent. Three of the ids point at included layouts. Those roots are
 * wrapped in their own bindings so their inner views can be reached too. getRoot() returns the
 * root LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.view.PullRequestActions;

import app.binding.ProgressOverlayBinding;
import app.binding.StatePlaceholderBinding;
import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Binding of fragment_pull_request_details, the details of one pull request (built by
 * app.detail.PullRequestDetailsFragment).
 */
public final class PullRequestDetailsBinding implements BindingContract {
    private final LinearLayout rootView;

    public final PullRequestActions actions;
    public final TextView author;
    public final ImageView authorAvatar;
    public final TextView branches;
    public final TextView builds;
    public final Button changesButton;
    public final Button commentsButton;
    public final Button commitsButton;
    // Everything the pull request fills; hidden until its first data arrives.
    public final LinearLayout content;
    public final TextView createdOn;
    public final StatePlaceholderBinding errorView;
    public final ProgressOverlayBinding fullScreenProgress;
    public final ProgressOverlayBinding progressEmptyListView;
    public final RecyclerView recyclerViewReviewers;
    public final TextView state;
    // The description, shown or hidden by a tap on summaryTitle.
    public final TextView summary;
    public final TextView summaryTitle;
    public final SwipeRefreshLayout swipeToRefresh;
    public final TextView title;
    public final MaterialToolbar toolbar;

    /**
     * Because the constructor is private, every instance goes through the lookups below. The root
     * must be a LinearLayout, or this first cast throws before any lookup runs.
     */
    private PullRequestDetailsBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        // required() is generic, so each field's type is inferred from the assignment. A view
        // whose class does not match the field throws ClassCastException here rather than yielding
        // null.
        this.actions = required(root, R.id.actions);
        this.author = required(root, R.id.author);
        this.authorAvatar = required(root, R.id.authorAvatar);
        this.branches = required(root, R.id.branches);
        this.builds = required(root, R.id.builds);
        this.changesButton = required(root, R.id.changesButton);
        this.commentsButton = required(root, R.id.commentsButton);
        this.commitsButton = required(root, R.id.commitsButton);
        this.content = required(root, R.id.content);
        this.createdOn = required(root, R.id.createdOn);
        // These three ids are included layouts. The root found for each is passed to a factory of
        // its binding class: errorView uses the error-state factory, and the two progress views
        // use two different overlay factories.
        this.errorView = StatePlaceholderBinding.bindErrorState(required(root, R.id.errorView));
        this.fullScreenProgress = ProgressOverlayBinding.bindLoadingOverlay(required(root, R.id.fullScreenProgress));
        this.progressEmptyListView = ProgressOverlayBinding.bindProgressOverlay(required(root, R.id.progressEmptyListView));
        this.recyclerViewReviewers = required(root, R.id.recyclerViewReviewers);
        this.state = required(root, R.id.state);
        this.summary = required(root, R.id.summary);
        this.summaryTitle = required(root, R.id.summaryTitle);
        this.swipeToRefresh = required(root, R.id.swipeToRefresh);
        this.title = required(root, R.id.title);
        this.toolbar = required(root, R.id.toolbar);
    }

    /**
     * Throws naming the first view, in id order, that the layout lacks.
     */
    @NonNull
    public static PullRequestDetailsBinding bind(@NonNull View rootView) {
        return new PullRequestDetailsBinding(rootView);
    }

    /**
     * Looks the id up under root through ViewFinder and returns the view as the caller's field
     * type. A missing view never returns null from here; it always ends in the throw below.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException for an id the resources do not
            // know. In that case that exception escapes instead of the NullPointerException.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
