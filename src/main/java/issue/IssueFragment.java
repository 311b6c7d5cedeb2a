/*
 * Shows one issue through the Moxy view contract. The presenter, resolved from Koin, drives the
 * loading, refreshing and error states by calling the IssueDetailsView methods, and the fragment
 * turns each call into visibility and text changes on the binding. Issue data comes in only
 * through showIssue. Clicks go out to the presenter's router (leaving the screen, opening
 * comments) or to its issue loader (retrying after an error); pull to refresh goes to a
 * TaskDispatcher. The binding and the presenter are each read through a delegate keyed by an entry
 * of propertyRefs.
 */
package issue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.args.CommentScope;
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.IssueArgs;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.details.IssueDetailsPresenter;

import app.binding.FragmentIssueBinding;
import app.comments.view.CommentListFragment;
import app.binding.StatePlaceholderBinding;
import app.events.TaskDispatcher;
import app.image.ImageLoader;
import app.pullrequest.items.IssueItem;
import app.style.IssueStyles;
import app.ui.PresenterParameters;
import app.ui.callback.Retryable;
import app.util.AppUtils;
import app.util.DateFormatter;
import di.Injector;
import issuedetails.IssueDetailsView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import moxy.MvpAppCompatFragment;
import moxy.ktx.MoxyKtxDelegate;

/**
 * One issue of a repository ("issue_scope_arg"): its title, state, kind, priority, reporter,
 * assignee and description, and the way to the issue's comments.
 */
public final class IssueFragment extends MvpAppCompatFragment implements IssueDetailsView, Retryable {
    /** Index 0 serves getBinding(), index 1 getPresenter(). */
    public static final KProperty[] propertyRefs = new KProperty[]{
            new PropertyReference1Impl(IssueFragment.class, "binding", "getBinding()Lapp/binding/FragmentIssueBinding;", 0),
            new PropertyReference1Impl(IssueFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/issues/details/IssueDetailsPresenter;", 0)};

    /**
     * Built from BindingFactory; read only through getBinding().
     */
    public final by.kirich1409.viewbindingdelegate.f_2 binding;
    /**
     * Keyed by the presenter's class name plus ".presenter", the key under which the fragment's
     * MvpDelegate stores and finds this fragment's presenter.
     */
    public final MoxyKtxDelegate presenter$delegate;

    public IssueFragment() {
        // Passing the layout id lets Fragment inflate fragment_issue itself, which is why the
        // class has no onCreateView.
        super(R.layout.fragment_issue);
        this.binding = AppUtils.viewBinding(this, new BindingFactory());
        // An arity-0 function that the Moxy delegate calls to create the presenter.
        final class PresenterFactory extends Lambda implements Function0 {
            PresenterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Parameters: the tab's router, then the IssueArgs this screen was opened with.
                return Injector.getKoin(IssueFragment.this).get(Reflection.getOrCreateKotlinClass(IssueDetailsPresenter.class),
                        null, new PresenterParameters(IssueFragment.this));
            }
        }
        this.presenter$delegate = new MoxyKtxDelegate(getMvpDelegate(), IssueDetailsPresenter.class.getName() + ".presenter",
                new PresenterFactory());
    }

    public final FragmentIssueBinding getBinding() {
        // Resolved through the delegate with propertyRefs[0]; when the binding must be built,
        // BindingFactory builds it from the current view.
        return (FragmentIssueBinding) this.binding.a(this, propertyRefs[0]);
    }

    public final IssueDetailsPresenter getPresenter() {
        // Returns the presenter the delegate holds, which PresenterFactory creates from Koin when
        // there is none yet.
        return (IssueDetailsPresenter) this.presenter$delegate.getValue(this, propertyRefs[1]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentIssueBinding viewBinding = getBinding();
        // The title is the number_sign string formatted with the issue id from the screen's
        // arguments.
        viewBinding.toolbar.setTitle(getString(R.string.number_sign, getPresenter().issueArgs.getId()));
        // The navigation arrow reuses retry(), which exits through the router.
        viewBinding.toolbar.setNavigationOnClickListener(v -> retry());
        DateFormatter.setUp(viewBinding.swipeToRefresh);
        // Pull-to-refresh events go to a TaskDispatcher bound to this fragment, not to the
        // presenter directly.
        viewBinding.swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
        ((View) viewBinding.errorView.button).setOnClickListener(v -> getPresenter().issueLoader.state.refresh());
        // Below, the error view's button refreshes the presenter's issue loader state directly,
        // and the comments row opens the comment list.
        viewBinding.comments.setOnClickListener(v -> openComments());
    }

    /** The issue's comments open as the comment list screen in this tab. */
    public final void openComments() {
        IssueArgs args = getPresenter().issueArgs;
        // The id is passed as text, so issue 42 becomes "42", alongside the workspace and
        // repository slugs and the ISSUES scope.
        CommentsArgs commentsArgs = new CommentsArgs(new Slugs(args.getWorkspaceSlug(), args.getRepositorySlug()),
                CommentScope.ISSUES, String.valueOf(args.getId()));
        // Each time the lambda runs, it builds a fresh CommentListFragment from the captured
        // commentsArgs.
        getPresenter().router.navigateTo(new o5.e_2(null, factory -> CommentListFragment.newInstance(commentsArgs), 1));
    }

    @Override
    public void setLoading(boolean show) {
        FragmentIssueBinding viewBinding = getBinding();
        // The progress view and the content swap places: show=true makes the progress view visible
        // and hides the swipe layout, and false does the reverse.
        AppUtils.setVisible(viewBinding.progressEmptyListView.getRoot(), show);
        AppUtils.setVisible(viewBinding.swipeToRefresh, !show);
    }

    @Override
    public void setRefreshing(boolean show) {
        getBinding().swipeToRefresh.setRefreshing(show);
    }

    @Override
    public void setNoInternetConnectionError(boolean show) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        // The placeholder's icon can be null in the binding, so only the title and subtitle are
        // set unconditionally.
        if (errorView.icon != null) {
            errorView.icon.setImageResource(R.drawable.ic_robot_cry);
        }
        // This only fills in the placeholder's content; showErrorView decides whether it is
        // visible.
        errorView.title.setText(getString(R.string.no_internet_title));
        errorView.subtitle.setText(getString(R.string.no_internet_subtitle));
    }

    @Override
    public void setUnknownError(boolean show) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        // Same placeholder as for the no-connection case, with the generic robot icon and the list
        // error texts.
        if (errorView.icon != null) {
            errorView.icon.setImageResource(R.drawable.ic_robot);
        }
        errorView.title.setText(getString(R.string.error_list_title));
        errorView.subtitle.setText(getString(R.string.error_list_subtitle));
    }

    @Override
    public void showError(Throwable error) {
        // The snackbar attaches to swipeToRefresh rather than to the error view.
        AppUtils.showErrorSnackbar(getBinding().swipeToRefresh, error, 0, 2);
    }

    @Override
    public void showErrorView(boolean show) {
        FragmentIssueBinding viewBinding = getBinding();
        // The error placeholder's root is the part that toggles; its texts come from
        // setNoInternetConnectionError or setUnknownError.
        AppUtils.setVisible(viewBinding.errorView.getRoot(), show);
        // Pull-to-refresh is off while the error view is shown; its retry button reloads instead.
        viewBinding.swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void showIssue(IssueItem issueItem) {
        FragmentIssueBinding viewBinding = getBinding();
        Issue issue = issueItem.issue;
        // The root view supplies the context for resolving the color resources below.
        View view = viewBinding.getRoot();
        // The content stays hidden until an issue is loaded.
        viewBinding.content.setVisibility(View.VISIBLE);
        viewBinding.title.setText(issue.getTitle());
        // The state text comes from the state's value and the kind text from toString();
        // IssueStyles maps the issue to each badge's text color and background.
        viewBinding.state.setText(issue.getState().getValue());
        viewBinding.state.setTextColor(AppUtils.getColor(view, IssueStyles.stateTextColor(issue)));
        viewBinding.state.setBackgroundResource(IssueStyles.stateBackground(issue));
        viewBinding.kind.setText(issue.getKind().toString());
        viewBinding.kind.setTextColor(AppUtils.getColor(view, IssueStyles.kindTextColor(issue)));
        viewBinding.kind.setBackgroundResource(IssueStyles.kindBackground(issue));
        viewBinding.iconPriority.setImageResource(IssueStyles.priorityIcon(issue.getPriority()));
        viewBinding.createdOn.setText(getString(R.string.created, DateFormatter.format(issue.getCreatedOn(), requireContext(), true)));
        showUser(issue.getReporter(), viewBinding.reporterAvatar, viewBinding.reporter);
        // The assignee row hides when there is no assignee; showUser then returns early, so the
        // row's earlier avatar and name stay in place but out of sight.
        AppUtils.setVisible(viewBinding.assigneeRow, issue.getAssignee() != null);
        showUser(issue.getAssignee(), viewBinding.assigneeAvatar, viewBinding.assignee);
        // Null content and an empty raw string both hide the description; for example, raw ""
        // gives setVisible(false) and an empty text.
        String description = issue.getContent() == null ? null : issue.getContent().getRaw();
        AppUtils.setVisible(viewBinding.description, description != null && !description.isEmpty());
        viewBinding.description.setText(description);
    }

    private static void showUser(User user, ImageView avatar, android.widget.TextView name) {
        // A null user leaves both the avatar and the name as they were.
        if (user == null) {
            return;
        }
        // Once a user is present, its links, avatar and href are dereferenced without null checks.
        ImageLoader.load(avatar, user.getLinks().getAvatar().getHref(), 0, 2);
        name.setText(user.getDisplayName());
    }

    @Override
    public void retry() {
        // Back and the toolbar's navigation leave the screen.
        getPresenter().router.exit();
    }

    /** Builds the binding from the fragment's view. */
    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            // Arity 1: the function receives the fragment.
            super(1);
        }

        @Override
        public Object invoke(Object item) {
            // The argument must be a Fragment, or the cast throws; requireView() throws when the
            // view does not exist yet or has been destroyed.
            return FragmentIssueBinding.bind(((Fragment) item).requireView());
        }
    }
}
