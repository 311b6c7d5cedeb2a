/*
 * A Moxy fragment that shows a repository's commit list and implements CommitListView, so
 * CommitListPresenter drives it. The presenter's calls toggle the list, empty, error and progress
 * views and the swipe-refresh state. The fragment sends user input back to the presenter through
 * this package's handler classes: commit taps, paging, refresh, toolbar actions and the
 * placeholder buttons. The binding comes lazily from bindingDelegate using BindingFactory, and the
 * presenter from presenterDelegate through a factory that supplies CommitsArgsProvider. The
 * branch/tag dialog is built on demand in showBranches and kept in branchDialog so
 * dismissBranchDialog can close it.
 */
package app.commits;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.b_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import activity.RefreshingStopper;

import app.account.DismissListener;
import app.binding.BranchDialogBinding;
import app.binding.FragmentCommitListBinding;
import app.binding.StatePlaceholderBinding;
import app.browse.adapter.BranchAdapter;
import app.commits.adapter.CommitsAdapter;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.ui.callback.Retryable;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.view.ViewPostHelper;

public final class CommitListFragment extends MvpAppCompatFragment implements CommitListView, Retryable {
    /**
     * Holds the same instance as Companion; the static block sets both.
     */
    public static final Companion companion;

    /** The companion under the name the listeners read. */
    public static final Companion Companion;
    /**
     * Index 0 is the binding property and index 1 the presenter property. getBinding and
     * getPresenter pass these entries to their delegates, so the order must stay in step with
     * them.
     */
    public static final zd.h_2[] bindingProperties;
    /**
     * Created in onCreate, so showCommits and onViewCreated depend on onCreate having run.
     */
    public CommitsAdapter adapter;
    /**
     * Stays null until the first showBranches call, and each later call replaces it.
     */
    public b_2 branchDialog;
    public final by.kirich1409.viewbindingdelegate.f_2 bindingDelegate;
    public final MoxyKtxDelegate presenterDelegate;

    // Property references handed to the binding and presenter delegates
    static {
        zd.h_2[] properties = new zd.h_2[2];
        td.p_2 property = new td.p_2(CommitListFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentCommitListBinding;", 0);
        properties[0] = property;
        property = new td.p_2(CommitListFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/commits/CommitListPresenter;", 0);
        properties[1] = property;
        bindingProperties = properties;
        companion = new Companion(null);
        Companion = companion;
    }

    /**
     * The binding is built by BindingFactory, which calls requireView, so it is only usable while
     * the view exists.
     */
    public final FragmentCommitListBinding getBinding() {
        return (FragmentCommitListBinding) this.bindingDelegate.a(this, bindingProperties[0]);
    }

    public final CommitListPresenter getPresenter() {
        return (CommitListPresenter) this.presenterDelegate.getValue(this, bindingProperties[1]);
    }

    @Override
    public void retry() {
        // Retry here leaves the screen through the router rather than reloading the list.
        this.getPresenter().router.exit();
    }

    @Override
    public void setListEnabled(boolean isEnabled) {
        RecyclerView recyclerView = this.getBinding().recyclerViewCommits;
        // Posting defers the adapter update to the recycler view's message queue.
        // AdapterFlagUpdater receives 0 here and 1 in setListVisible to tell the two calls apart.
        recyclerView.post(new AdapterFlagUpdater(this, isEnabled, 0));
    }

    @Override
    public void setListVisible(boolean isVisible) {
        RecyclerView recyclerView = this.getBinding().recyclerViewCommits;
        recyclerView.post(new AdapterFlagUpdater(this, isVisible, 1));
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        this.getBinding().swipeToRefresh.setRefreshing(isRefreshing);
    }

    @Override
    public void showBranchName(String branchName) {
        this.getBinding().toolbar.setSubtitle(this.getString(R.string.source_branch_name, branchName));
    }

    @Override
    public void showBranches(List<Branch> branches, boolean isTag) {
        LinearLayout root = this.getBinding().rootView;
        BranchDialogBinding branchDialogBinding = BranchDialogBinding.bindBranchDialog(AppUtils.inflate$default(root, R.layout.dialog_select_branch, false, 2));
        // isTag picks the dialog title: select tag when true, select branch when false.
        branchDialogBinding.dialogTitle.setText(this.getString(isTag ? R.string.source_menu_select_tag : R.string.source_menu_select_branch));
        RecyclerView recyclerView = (RecyclerView) branchDialogBinding.list;
        recyclerView.setHasFixedSize(true);
        // Picking an item runs BranchClickHandler on the presenter, which then calls
        // dismissBranchDialog back on this fragment.
        recyclerView.setAdapter(new BranchAdapter(branches, new BranchClickHandler(this.getPresenter())));
        b_2.a_2 builder = new b_2.a_2(this.requireContext());
        builder.f(branchDialogBinding.getRootLayout());
        // The DismissListener is set on the builder before the dialog is created, so it applies to
        // this dialog.
        builder.a.k = new DismissListener(this);
        // Any earlier dialog reference is overwritten here without being dismissed.
        this.branchDialog = builder.a();
        this.branchDialog.show();
    }

    @Override
    public void showError(Throwable error) {
        RecyclerView recyclerView = this.getBinding().recyclerViewCommits;
        AppUtils.showErrorSnackbar$default(recyclerView, error, 0, 2);
    }

    @Override
    public void showErrorState(boolean isError) {
        // The error placeholder is shared with showNoInternet, so whichever of the two ran last
        // decides the icon and texts shown.
        StatePlaceholderBinding errorView = this.getBinding().errorView;
        ImageView icon = errorView.icon;
        // The placeholder's icon can be null, so it is only set when present.
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_robot);
        }

        errorView.title.setText(this.getString(R.string.error_list_title));
        errorView.subtitle.setText(this.getString(R.string.error_list_subtitle));
    }

    @Override
    public void showErrorView(boolean isVisible) {
        LinearLayout errorRoot = this.getBinding().errorView.getRootLayout();
        AppUtils.setVisible(errorRoot, isVisible);
        // Pull-to-refresh is turned off while the error view shows. showEmptyView writes the same
        // flag, so the later of the two calls wins.
        this.getBinding().swipeToRefresh.setEnabled(!isVisible);
    }

    @Override
    public void showNoInternet(boolean isError) {
        StatePlaceholderBinding errorView = this.getBinding().errorView;
        ImageView icon = errorView.icon;
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_robot_cry);
        }

        errorView.title.setText(this.getString(R.string.no_internet_title));
        errorView.subtitle.setText(this.getString(R.string.no_internet_subtitle));
    }

    @Override
    public void showEmptyView(boolean isVisible) {
        LinearLayout emptyRoot = this.getBinding().emptyListView.getRootLayout();
        AppUtils.setVisible(emptyRoot, isVisible);
        // This writes the same enabled flag as showErrorView.
        this.getBinding().swipeToRefresh.setEnabled(!isVisible);
    }

    @Override
    public void showFullScreenProgress(boolean isVisible) {
        FrameLayout progressRoot = this.getBinding().fullScreenProgress.getRootLayout();
        AppUtils.setVisible(progressRoot, isVisible);
    }

    @Override
    public void showCommits(boolean listNotEmpty, List<Commit> commits) {
        RecyclerView recyclerView = this.getBinding().recyclerViewCommits;
        // listNotEmpty only controls visibility; the items are handed to the adapter either way.
        AppUtils.setVisible(recyclerView, listNotEmpty);
        this.adapter.setItems(commits);
    }

    @Override
    public void showListLoading(boolean isEmpty) {
        FrameLayout progressRoot = this.getBinding().progressEmptyListView.getRootLayout();
        // When isEmpty is true, the progress overlay replaces the whole swipe layout. A
        // RefreshingStopper is then posted to that layout.
        AppUtils.setVisible(progressRoot, isEmpty);
        SwipeRefreshLayout swipeToRefresh = this.getBinding().swipeToRefresh;
        AppUtils.setVisible(swipeToRefresh, !isEmpty);
        swipeToRefresh.post(new RefreshingStopper(swipeToRefresh, 4));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both callbacks target the presenter. The first runs onCommitClick-style navigation for a
        // tapped commit, and the second asks the commit loader for the next page.
        this.adapter = new CommitsAdapter(new CommitClickHandler(this.getPresenter()), new LoadNextPageAction(this.getPresenter()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentCommitListBinding binding = this.getBinding();
        SwipeRefreshLayout swipeToRefresh = binding.swipeToRefresh;
        DateFormatter.applyStyle(swipeToRefresh);
        // CommitsToolbarHandler serves two roles: with 0 it is the refresh listener, and with 1 it
        // is the toolbar menu listener below.
        swipeToRefresh.setOnRefreshListener(new CommitsToolbarHandler(this, 0));
        RecyclerView recyclerView = binding.recyclerViewCommits;
        // Once the list is measured, request the next page of commits
        ViewPostHelper.afterViewMeasured(recyclerView, new sd.a_2() {
            @Override
            public Object a() {
                CommitListFragment.this.getPresenter().commitsLoader.state.loadNextPage();
                return jd.m_2.a;
            }
        });
        recyclerView.setAdapter(this.adapter);
        ((Button) binding.emptyListView.refreshButton).setOnClickListener(new CommitsClickListener(this, 0));
        ((Button) binding.errorView.refreshButton).setOnClickListener(new CommitsClickListener(this, 1));
        binding.fullScreenProgress.getRootLayout().setOnTouchListener(TouchConsumer.INSTANCE);
        // The three CommitsClickListener instances differ only by index: 0 for the empty view's
        // refresh button, 1 for the error view's and 2 for toolbar navigation.
        binding.toolbar.setNavigationOnClickListener(new CommitsClickListener(this, 2));
        binding.toolbar.setOnMenuItemClickListener(new CommitsToolbarHandler(this, 1));
    }

    @Override
    public void dismissBranchDialog() {
        // This is null if no branch dialog was ever shown.
        b_2 dialog = this.branchDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public CommitListFragment() {
        // The layout ID passed to the superclass must contain every view BindingFactory requires,
        // or getBinding throws.
        super(R.layout.fragment_commit_list);
        this.bindingDelegate = AppUtils.viewBinding(this, new BindingFactory());
        // This runs when the presenter is first requested and resolves CommitListPresenter by
        // type, passing CommitsArgsProvider for this fragment.
        sd.a_2 factory = new sd.a_2() {
            @Override
            public Object a() {
                CommitListFragment fragment = CommitListFragment.this;
                CommitsArgsProvider argsProvider = new CommitsArgsProvider(fragment);
                return o8.g_2.d(fragment).get(td.t_2.a(CommitListPresenter.class), null, argsProvider);
            }
        };
        Class<CommitListPresenter> type = CommitListPresenter.class;
        MvpDelegate parentDelegate = this.getMvpDelegate();
        // The delegate tag is built from the parent delegate, the "mvpDelegate" label, the
        // presenter class and the property name "presenter".
        this.presenterDelegate = new MoxyKtxDelegate(parentDelegate, ClassTagFormatter.format(type, DelegateTags.newTagBuilder(parentDelegate, "mvpDelegate"), ".", "presenter"), factory);
    }

    public static final class Companion {
        public Companion(td.f_2 constructorMarker) {
        }
    }
}
