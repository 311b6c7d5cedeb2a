/*
 * Shows a workspace's projects as a refreshable, paged list that a Moxy presenter drives through
 * the ProjectListView methods. The presenter is resolved from the fragment's DI scope by a Moxy
 * delegate, and the view binding is built lazily by FragmentBinder; both are read through getters
 * that pass in their entry of delegatedProperties. onCreate must run before onViewCreated, because
 * it builds the adapter that onViewCreated attaches, and the adapter's click and next-page
 * callbacks lead back into the presenter. The show and set methods only toggle visibility, refresh
 * state, placeholder contents and list items.
 */
package fragmentargs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import activity.RefreshingStopper;
import app.adapter.DiffCallback;
import app.binding.ProjectListBinding;
import app.binding.StatePlaceholderBinding;
import app.di.ScopeProvider;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.ui.callback.Retryable;
import app.ui.projects.ProjectsAdapter;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.view.ViewPostHelper;

import by.kirich1409.viewbindingdelegate.f_2;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.ui.screen.project.list.ProjectListPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kt.internal.LambdaBase;
import kt.internal.PropertyReference;
import kt.internal.Reflection;
import kotlin.Unit;
import kt.reflect.ScreenRef;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;
import app.ui.PresenterParameters;

public final class ProjectListFragment extends MvpAppCompatFragment implements ProjectListView, Retryable {
    /**
     * Read through getBinding; FragmentBinder builds the binding from requireView, so access is
     * valid only while the fragment has a view.
     */
    public final f_2 binding = AppUtils.viewBinding(this, new FragmentBinder());
    /**
     * Assigned in onCreate; every read checks it and throws UninitializedPropertyAccessException
     * if it is still unset.
     */
    public ProjectsAdapter adapter;
    public final MoxyKtxDelegate presenterDelegate;
    /**
     * Property descriptors passed to the delegates: index 0 is binding and index 1 is presenter,
     * and getBinding and getPresenter depend on that order.
     */
    public static final ScreenRef[] delegatedProperties;
    public static final Companion Companion;

    static {
        PropertyReference bindingProperty = new PropertyReference(ProjectListFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentProjectListBinding;", 0);
        Reflection.factory.getClass();
        PropertyReference presenterProperty = new PropertyReference(ProjectListFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/project/list/ProjectListPresenter;", 0);
        Reflection.factory.getClass();
        delegatedProperties = new ScreenRef[]{bindingProperty, presenterProperty};
        Companion = new Companion(null);
    }

    public ProjectListFragment() {
        // The layout passed here is inflated as the fragment's view, so it must contain every id
        // that FragmentBinder looks up.
        super(R.layout.fragment_project_list);
        // Resolves the presenter from this fragment's scope
        final class PresenterFactory extends LambdaBase implements Function0 {
            @Override
            public Object invoke() {
                ProjectListFragment fragment = ProjectListFragment.this;
                PresenterParameters parameters = new PresenterParameters(fragment);
                // Looks up ProjectListPresenter in the fragment's scope with no qualifier and
                // passes the fragment as the lookup's parameters.
                return (ProjectListPresenter) ScopeProvider.getScope(fragment).get(Reflection.getOrCreateKotlinClass(ProjectListPresenter.class), null, parameters);
            }

            public PresenterFactory() {
                super(0);
            }
        }
        PresenterFactory presenterFactory = new PresenterFactory();
        Class<ProjectListPresenter> presenterClass = ProjectListPresenter.class;
        MvpDelegate mvpDelegate = getMvpDelegate();
        // The key that Moxy stores the presenter under, joined from the delegate's tag, the
        // presenter class, a dot and the property name.
        String tag = ClassTagFormatter.format(presenterClass, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        // The delegate calls presenterFactory when it needs to create the presenter.
        presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, presenterFactory);
    }

    public final ProjectListBinding getBinding() {
        return (ProjectListBinding) binding.a(this, delegatedProperties[0]);
    }

    public final ProjectListPresenter getPresenter() {
        return (ProjectListPresenter) presenterDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Shows or hides the list, then swaps the adapter's items for the new list with an animated
     * diff.
     */
    @Override
    public void showProjects(boolean z, List<Project> projects) {
        Intrinsics.checkNotNullParameter(projects, "projects");
        RecyclerView recyclerViewProjects = getBinding().recyclerViewProjects;
        Intrinsics.checkNotNullExpressionValue(recyclerViewProjects, "binding.recyclerViewProjects");
        AppUtils.setVisible(recyclerViewProjects, z);
        ProjectsAdapter projectsAdapter = adapter;
        if (projectsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(projects, "projects");
        // The diff is computed before the adapter's list is cleared, because DiffCallback is
        // handed projectsAdapter.items as the old list; clearing first would leave it comparing
        // against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(projectsAdapter.items, projects, 2));
        projectsAdapter.items.clear();
        projectsAdapter.items.addAll(projects);
        // Updates are dispatched only after items holds the new list, so the adapter's
        // notifications match its contents.
        diffResult.dispatchUpdatesTo(projectsAdapter);
    }

    /**
     * The adapter is built here, before onViewCreated attaches it. It gets click and next-page
     * references bound to the presenter, plus the presenter's workspace.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new ProjectsAdapter(new ProjectClickReference(getPresenter()), new LoadNextPageReference(getPresenter()), getPresenter().workspace);
    }

    /**
     * The full-screen progress overlay and the swipe layout are shown in turn: while the overlay
     * is visible, the list area is hidden.
     */
    @Override
    public void showEmptyProgress(boolean z) {
        FrameLayout root = getBinding().progressEmptyListView.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.progressEmptyListView.root");
        AppUtils.setVisible(root, z);
        SwipeRefreshLayout swipeToRefresh = getBinding().swipeToRefresh;
        Intrinsics.checkNotNullExpressionValue(swipeToRefresh, "");
        AppUtils.setVisible(swipeToRefresh, !z);
        // Posting defers RefreshingStopper until the swipe layout's message queue runs it, after
        // this call returns.
        swipeToRefresh.post(new RefreshingStopper(swipeToRefresh, 1));
    }

    @Override
    public void retry() {
        // Retry leaves the screen through the presenter's router.
        getPresenter().router.exit();
    }

    @Override
    public void showRefreshProgress(boolean z) {
        getBinding().swipeToRefresh.setRefreshing(z);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        RecyclerView recyclerViewProjects = getBinding().recyclerViewProjects;
        Intrinsics.checkNotNullExpressionValue(recyclerViewProjects, "binding.recyclerViewProjects");
        AppUtils.showErrorSnackbar(recyclerViewProjects, error, 0, 2);
    }

    @Override
    public void showErrorView(boolean z) {
        LinearLayout root = getBinding().errorView.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.errorView.root");
        AppUtils.setVisible(root, z);
        // Pull-to-refresh is disabled while the error placeholder is up and enabled again when it
        // is hidden; showEmptyView does the same for the empty placeholder.
        getBinding().swipeToRefresh.setEnabled(!z);
    }

    @Override
    public void setNoInternetConnectionError(boolean z) {
        // Only the contents of the shared error placeholder change here; showErrorView sets its
        // visibility. The icon is null-checked, while the title and subtitle are not.
        StatePlaceholderBinding statePlaceholderBinding = getBinding().errorView;
        ImageView imageView = statePlaceholderBinding.icon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_robot_cry);
        }
        statePlaceholderBinding.title.setText(getString(R.string.no_internet_title));
        statePlaceholderBinding.subtitle.setText(getString(R.string.no_internet_subtitle));
    }

    @Override
    public void showEmptyView(boolean z) {
        LinearLayout root = getBinding().emptyListView.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.emptyListView.root");
        AppUtils.setVisible(root, z);
        getBinding().swipeToRefresh.setEnabled(!z);
    }

    @Override
    public void setUnknownError(boolean z) {
        // Fills the same placeholder as setNoInternetConnectionError, with the generic error icon
        // and texts, so whichever of the two ran last decides what the error view shows.
        StatePlaceholderBinding statePlaceholderBinding = getBinding().errorView;
        ImageView imageView = statePlaceholderBinding.icon;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_robot);
        }
        statePlaceholderBinding.title.setText(getString(R.string.error_list_title));
        statePlaceholderBinding.subtitle.setText(getString(R.string.error_list_subtitle));
    }

    @Override
    public void showPageProgress(boolean z) {
        // The page-progress change is posted to the recycler view and carried out later by
        // ChangesFragment, not applied within this call.
        getBinding().recyclerViewProjects.post(new ChangesFragment(this, z, 0));
    }

    @Override
    public void showPageProgressError(boolean z) {
        // Deferred in the same way as showPageProgress, with a different last argument to
        // ChangesFragment.
        getBinding().recyclerViewProjects.post(new ChangesFragment(this, z, 1));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ProjectListBinding binding = getBinding();
        RecyclerView recyclerViewProjects = binding.recyclerViewProjects;
        // Item changes do not resize the recycler view itself, which lets it skip a full relayout
        // on adapter updates.
        recyclerViewProjects.setHasFixedSize(true);
        ProjectsAdapter projectsAdapter = adapter;
        if (projectsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter created in onCreate is attached here, so onCreate must already have run.
        recyclerViewProjects.setAdapter(projectsAdapter);
        // Does the same as LoadNextPageReference: it asks the presenter's pager state for the next
        // page.
        final class LoadNextPageLambda extends LambdaBase implements Function0 {
            @Override
            public Object invoke() {
                ProjectListFragment.this.getPresenter().projectPager.state.loadNextPage();
                return Unit.INSTANCE;
            }

            public LoadNextPageLambda() {
                super(0);
            }
        }
        // Runs when the list is scrolled to its end; the adapter also holds its own next-page
        // callback into the presenter.
        ViewPostHelper.setOnScrolledToEndListener(recyclerViewProjects, new LoadNextPageLambda());
        SwipeRefreshLayout swipeToRefresh = binding.swipeToRefresh;
        Intrinsics.checkNotNullExpressionValue(swipeToRefresh, "");
        DateFormatter.setUp(swipeToRefresh);
        // Pull-to-refresh and the toolbar menu use RefreshMenuListener, while both refresh buttons
        // and the toolbar navigation use FragmentClickListener, each with its own index argument.
        swipeToRefresh.setOnRefreshListener(new RefreshMenuListener(this, 0));
        ((Button) binding.emptyListView.refreshButton).setOnClickListener(new FragmentClickListener(this, 0));
        ((Button) binding.errorView.refreshButton).setOnClickListener(new FragmentClickListener(this, 1));
        binding.toolbar.setNavigationOnClickListener(new FragmentClickListener(this, 2));
        binding.toolbar.setOnMenuItemClickListener(new RefreshMenuListener(this, 1));
    }

    /**
     * Has no members besides its constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
