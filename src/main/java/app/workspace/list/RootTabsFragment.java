/*
 * Shows the recent repositories above the paged workspace list and passes user actions to
 * WorkspaceListPresenter, which drives the screen back through the WorkspaceListView methods. The
 * adapters are built once in onCreate and attached to each new view in onViewCreated; row clicks,
 * recent-repository removal and the end-of-list hook call the presenter. The presenter comes from
 * the fragment's Koin scope through a Moxy delegate, and the binding and presenter are read
 * through the property references in screens. A bus subscription filtered by "WORKSPACE REOPENED"
 * lives from onViewCreated to onDestroyView.
 */
package app.workspace.list;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter;

import java.util.List;

import activity.RefreshingStopper;
import app.adapter.DiffCallback;
import app.adapters.RecentRepositoryAdapter;
import app.adapters.WorkspaceAdapter;
import app.binding.FragmentWorkspacesBinding;
import app.binding.StatePlaceholderBinding;
import app.di.ScopeProvider;
import app.events.EventBus;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.ui.callback.Retryable;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.view.ViewPostHelper;

import by.kirich1409.viewbindingdelegate.f_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import repository.DispatchingConsumer;

/**
 * Root screen of the Workspaces tab (WorkspaceListView): the recently opened repositories above the
 * user's workspaces. Also named WorkspacesFragment (ProviderMapper) and ChangesFragment
 * (RouterInjector, WorkspacesTabFragment).
 */
public final class RootTabsFragment extends MvpAppCompatFragment implements WorkspaceListView, Retryable {
    /**
     * Index 0 serves getBinding(), index 1 getPresenter().
     */
    public static final KProperty[] screens = new KProperty[]{
            new PropertyReference1Impl(RootTabsFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentWorkspacesBinding;", 0),
            new PropertyReference1Impl(RootTabsFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/workspace/WorkspaceListPresenter;", 0)};

    /**
     * The binder calls requireView(), so the binding can only be made while the fragment has a
     * view; reading it earlier throws IllegalStateException.
     */
    public final f_2 binding = AppUtils.viewBinding(this, fragment -> FragmentWorkspacesBinding.bind(fragment.requireView()));
    public final MoxyKtxDelegate presenterDelegate;
    /**
     * Both adapters are null until onCreate assigns them.
     */
    public WorkspaceAdapter workspaceAdapter;
    public RecentRepositoryAdapter recentAdapter;
    /**
     * Made in each onViewCreated and disposed in onDestroyView, so there is one subscription per
     * view.
     */
    private Disposable tabReopened;

    public RootTabsFragment() {
        // The layout id passed to super is inflated by Fragment's default onCreateView.
        super(R.layout.fragment_workspaces);
        MvpDelegate mvpDelegate = getMvpDelegate();
        // Moxy keys the presenter it keeps by this tag, built from the presenter class and the
        // delegate's name.
        String tag = ClassTagFormatter.format(WorkspaceListPresenter.class, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        // The factory gets the presenter from this fragment's Koin scope, with
        // RouterInjector(this) as the parameters of the call.
        presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, () -> ScopeProvider.getScope(this)
                .get(Reflection.getOrCreateKotlinClass(WorkspaceListPresenter.class), null, new RouterInjector(this)));
    }

    public final FragmentWorkspacesBinding getBinding() {
        return (FragmentWorkspacesBinding) binding.a(this, screens[0]);
    }

    public final WorkspaceListPresenter getPresenter() {
        // screens[1] is the property reference the Moxy delegate from the constructor is read
        // with.
        return (WorkspaceListPresenter) presenterDelegate.getValue(this, screens[1]);
    }

    /**
     * What the empty and error views' refresh buttons report to (WorkspaceClickListener).
     */
    public final WorkspaceListPresenter getNavigationHost() {
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so the lists outlive view recreation.
        workspaceAdapter = new WorkspaceAdapter(workspace -> {
            getPresenter().onWorkspaceClick(workspace);
            // Kotlin lambdas returning Unit must return Unit.INSTANCE when written in Java.
            return Unit.INSTANCE;
        }, () -> {
            // The adapter gets the same next-page call as the scroll hook set in onViewCreated.
            getPresenter().loadNextWorkspacesPage();
            return Unit.INSTANCE;
        });
        recentAdapter = new RecentRepositoryAdapter(repository -> {
            getPresenter().onRecentRepositoryClick(repository);
            return Unit.INSTANCE;
        }, repository -> {
            getPresenter().onRemoveRecentRepositoryClick(repository);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentWorkspacesBinding binding = getBinding();
        binding.recyclerViewRecent.setAdapter(recentAdapter);
        RecyclerView workspaces = binding.recyclerViewWorkspaces;
        // Adapter changes don't alter the list's own size, so RecyclerView can skip laying out its
        // parent on each update.
        workspaces.setHasFixedSize(true);
        workspaces.setAdapter(workspaceAdapter);
        // Added once per new RecyclerView; the old view's listener goes with the old view.
        ViewPostHelper.setOnScrolledToEndListener(workspaces, () -> {
            getPresenter().loadNextWorkspacesPage();
            return Unit.INSTANCE;
        });
        DateFormatter.setUp(binding.swipeToRefresh);
        binding.swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
        ((Button) binding.emptyListView.refreshButton).setOnClickListener(new WorkspaceClickListener(this, 0));
        ((Button) binding.errorView.refreshButton).setOnClickListener(new WorkspaceClickListener(this, 1));
        // Each time the tab is shown again the recent repositories are reloaded.
        tabReopened = EventBus.buffer
                .filter(new TaskDispatcher(new String[]{"WORKSPACE REOPENED"}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchingConsumer(this));
    }

    /**
     * The recent repositories are not replayed to a recreated view (SkipStrategy), so they are
     * asked for each time the screen shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onEvent();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super tears down the view, so a late bus event can no longer reach this
        // view's binding.
        tabReopened.dispose();
        super.onDestroyView();
    }

    @Override
    public void retry() {
        getPresenter().router.exit();
    }

    @Override
    public void showWorkspaces(boolean show, List<Workspace> workspaces) {
        AppUtils.setVisible(getBinding().recyclerViewWorkspaces, show);
        // The diff is computed against the old items before they are replaced and then dispatched,
        // so the adapter gets per-row insert, move and remove events; replacing the list first
        // would diff the new list against itself.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(workspaceAdapter.items, workspaces, 11));
        workspaceAdapter.items.clear();
        workspaceAdapter.items.addAll(workspaces);
        diff.dispatchUpdatesTo(workspaceAdapter);
    }

    /**
     * scrollToStart: after a load or an opened repository the newest card is brought into view; a
     * removal keeps the position.
     */
    @Override
    public void showRecentRepositories(List<RecentRepository> repositories, boolean scrollToStart) {
        FragmentWorkspacesBinding binding = getBinding();
        // Same order as showWorkspaces: diff old against new, replace, then dispatch.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(recentAdapter.repositories, repositories, 10));
        recentAdapter.repositories.clear();
        recentAdapter.repositories.addAll(repositories);
        diff.dispatchUpdatesTo(recentAdapter);
        // Title and list hide together when there are no recent repositories.
        AppUtils.setVisible(binding.recentTitle, !repositories.isEmpty());
        AppUtils.setVisible(binding.recyclerViewRecent, !repositories.isEmpty());
        // Scrolls only when asked and when there is a first row to scroll to.
        if (scrollToStart && !repositories.isEmpty()) {
            binding.recyclerViewRecent.scrollToPosition(0);
        }
    }

    @Override
    public void showEmptyProgress(boolean show) {
        AppUtils.setVisible(getBinding().progressEmptyListView.getRootLayout(), show);
        SwipeRefreshLayout swipeToRefresh = getBinding().swipeToRefresh;
        // The full-screen progress and the swipe layout swap visibility, so only one of them
        // shows.
        AppUtils.setVisible(swipeToRefresh, !show);
        // Posted to the swipe layout, so RefreshingStopper runs after this call returns instead of
        // inside it.
        swipeToRefresh.post(new RefreshingStopper(swipeToRefresh, 1));
    }

    @Override
    public void showRefreshProgress(boolean show) {
        getBinding().swipeToRefresh.setRefreshing(show);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        AppUtils.showErrorSnackbar(getBinding().recyclerViewWorkspaces, error, 0, 2);
    }

    @Override
    public void showErrorView(boolean show) {
        AppUtils.setVisible(getBinding().errorView.getRootLayout(), show);
        // Pull-to-refresh is off while this placeholder shows; showEmptyView writes the same flag,
        // so whichever of the two runs last decides it.
        getBinding().swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void showEmptyView(boolean show) {
        AppUtils.setVisible(getBinding().emptyListView.getRootLayout(), show);
        // Shares the swipe-enabled flag with showErrorView; see there.
        getBinding().swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void setNoInternetConnectionError(boolean show) {
        // Only the error placeholder's icon and texts change; its visibility comes from
        // showErrorView.
        setErrorTexts(R.drawable.ic_robot_cry, R.string.no_internet_title, R.string.no_internet_subtitle);
    }

    @Override
    public void setUnknownError(boolean show) {
        setErrorTexts(R.drawable.ic_robot, R.string.error_list_title, R.string.error_list_subtitle);
    }

    private void setErrorTexts(int icon, int title, int subtitle) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView image = errorView.icon;
        // The icon is null-checked, so a layout without it still gets the title and subtitle.
        if (image != null) {
            image.setImageResource(icon);
        }
        errorView.title.setText(getString(title));
        errorView.subtitle.setText(getString(subtitle));
    }

    @Override
    public void showPageProgress(boolean show) {
        // Posted to the list, so the change runs after the current scroll or layout pass; a
        // next-page request can start from inside onScrolled.
        getBinding().recyclerViewWorkspaces.post(new ToggleWorkspaceTask(this, show, 0));
    }

    @Override
    public void showPageProgressError(boolean show) {
        // Posted for the same reason as showPageProgress.
        getBinding().recyclerViewWorkspaces.post(new ToggleWorkspaceTask(this, show, 1));
    }
}
