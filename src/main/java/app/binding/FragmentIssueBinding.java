/*
 * Binds the issue screen: bind casts the root to LinearLayout and passes the constructor seventeen
 * views, each found by id through require, with the error and progress placeholders wrapped in
 * their own bindings. Any missing view stops the whole bind with a NullPointerException naming it,
 * so the constructor is reached only after every lookup has succeeded. The constructor itself only
 * stores what it is given.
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

import contract.BindingContract;
import app.util.ViewFinder;

/**
 * The views of fragment_issue: one issue with its placeholders and the entry to its comments.
 */
public final class FragmentIssueBinding implements BindingContract {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView assignee;
    @NonNull
    public final ImageView assigneeAvatar;
    @NonNull
    public final LinearLayout assigneeRow;
    @NonNull
    public final TextView comments;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView createdOn;
    @NonNull
    public final TextView description;
    @NonNull
    public final StatePlaceholderBinding errorView;
    @NonNull
    public final ImageView iconPriority;
    @NonNull
    public final TextView kind;
    @NonNull
    public final ProgressOverlayBinding progressEmptyListView;
    @NonNull
    public final TextView reporter;
    @NonNull
    public final ImageView reporterAvatar;
    @NonNull
    public final TextView state;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The parameters follow the field order, which is alphabetical after the root. bind must pass
     * the views in exactly this order, since many neighbours share a type, such as createdOn and
     * description.
     */
    public FragmentIssueBinding(@NonNull LinearLayout rootView, @NonNull TextView assignee,
            @NonNull ImageView assigneeAvatar, @NonNull LinearLayout assigneeRow, @NonNull TextView comments,
            @NonNull LinearLayout content, @NonNull TextView createdOn, @NonNull TextView description, @NonNull StatePlaceholderBinding errorView,
            @NonNull ImageView iconPriority, @NonNull TextView kind, @NonNull ProgressOverlayBinding progressEmptyListView,
            @NonNull TextView reporter, @NonNull ImageView reporterAvatar, @NonNull TextView state,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.assignee = assignee;
        this.assigneeAvatar = assigneeAvatar;
        this.assigneeRow = assigneeRow;
        this.comments = comments;
        this.content = content;
        this.createdOn = createdOn;
        this.description = description;
        this.errorView = errorView;
        this.iconPriority = iconPriority;
        this.kind = kind;
        this.progressEmptyListView = progressEmptyListView;
        this.reporter = reporter;
        this.reporterAvatar = reporterAvatar;
        this.state = state;
        this.swipeToRefresh = swipeToRefresh;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The result type is inferred from where the call is used, here a constructor parameter, so
     * one helper serves TextView, ImageView, LinearLayout and the rest; a view of the wrong class
     * fails at that point with ClassCastException.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName is called only once a lookup has failed, to turn the numeric id into
            // a readable name for the message.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @NonNull
    public static FragmentIssueBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the lookups run in parameter order and the
        // first missing view is the one reported: with neither kind nor state present, the error
        // names kind. The cast of the root runs before any lookup.
        return new FragmentIssueBinding((LinearLayout) rootView, require(rootView, R.id.assignee),
                require(rootView, R.id.assigneeAvatar), require(rootView, R.id.assigneeRow),
                require(rootView, R.id.comments), require(rootView, R.id.content), require(rootView, R.id.createdOn),
                require(rootView, R.id.description), StatePlaceholderBinding.bindErrorView(require(rootView, R.id.errorView)),
                require(rootView, R.id.iconPriority), require(rootView, R.id.kind),
                ProgressOverlayBinding.bind(require(rootView, R.id.progressEmptyListView)), require(rootView, R.id.reporter),
                require(rootView, R.id.reporterAvatar), require(rootView, R.id.state), require(rootView, R.id.swipeToRefresh),
                require(rootView, R.id.title), require(rootView, R.id.toolbar));
    }
}
