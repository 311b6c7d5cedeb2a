/*
 * Shows a repository's source tree for one branch or tag as a paged list, with a back row when not
 * at the root, and lets the user pick another branch or tag from a dialog. User actions go to
 * SourceListPresenter, which the Moxy delegate supplies. The presenter calls back through the
 * BranchDialogView methods to show files, footers, placeholders and the dialog. The adapter is
 * created in onCreate and its item list is edited directly here, with any footer kept as the last
 * item. The open dialog is held in a field so it can be dismissed before a new one opens and when
 * the view is destroyed.
 */
package app.branch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.source.Source;
import com.lanvora.bitbuckler.ui.screen.repository.details.source.list.SourceListPresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.binding.BranchDialogBinding;
import app.binding.FragmentSourceBinding;
import app.binding.StatePlaceholderBinding;
import app.browse.adapter.BackItem;
import app.browse.adapter.BranchAdapter;
import app.browse.adapter.SourceAdapter;
import app.commits.BranchesFetcher;
import app.commits.TagsFetcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.repository.details.SwitchTouchListener;
import app.ui.PresenterParameters;
import app.ui.callback.Retryable;
import app.ui.callback.SlideInFragment;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.view.ViewPostHelper;

import by.kirich1409.viewbindingdelegate.f_2;

import kotlin.Unit;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import paging.ErrorItem;
import paging.FooterItem;

import td.p_2;
import td.t_2;
import zd.h_2;

/**
 * The source browser ("source_args": SourceArgs): the folders and files of a branch or tag at one
 * path, with a ".." row below the root, paging footers, and the branch and tag picker.
 */
public final class SettingsScreen extends MvpAppCompatFragment implements BranchDialogView, Retryable, SlideInFragment {

    /** Index 0 serves getBinding and index 1 getPresenter. */
    public static final h_2[] PROPERTIES = new h_2[] {
        new p_2(SettingsScreen.class, "binding", "getBinding()Lapp/binding/FragmentSourceBinding;", 0),
        new p_2(SettingsScreen.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/source/list/SourceListPresenter;", 0)
    };

    public static final Companion companion = new Companion();

    /**
     * Reads the view through requireView, so getBinding works only while the fragment has a view.
     */
    public final f_2<SettingsScreen, FragmentSourceBinding> binding =
        AppUtils.viewBinding(this, (SettingsScreen fragment) -> FragmentSourceBinding.bind(fragment.requireView()));

    public final MoxyKtxDelegate<SourceListPresenter> presenterDelegate;

    /**
     * Created in onCreate and attached to each new RecyclerView in onViewCreated, so it is null
     * until onCreate runs.
     */
    public SourceAdapter adapter;

    public AlertDialog branchDialog;

    public SettingsScreen() {
        super(R.layout.fragment_source);
        MvpDelegate<?> mvpDelegate = getMvpDelegate();
        // The presenter's tag is built from the delegate and the name "presenter". The lambda
        // after it supplies the presenter when the delegate creates one, passing this fragment in
        // PresenterParameters.
        String tag = ClassTagFormatter.format(SourceListPresenter.class, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, () -> (SourceListPresenter) app.coroutines.g_2.d(this)
            .get(t_2.a(SourceListPresenter.class), null, new PresenterParameters(this)));
    }

    public final FragmentSourceBinding getBinding() {
        return binding.a(this, PROPERTIES[0]);
    }

    public final SourceListPresenter getPresenter() {
        return presenterDelegate.getValue(this, PROPERTIES[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three callbacks forward a source click, a tap on the back row and a next-page
        // request to the presenter.
        adapter = new SourceAdapter(source -> {
            getPresenter().onSourceClick(source);
            return Unit.INSTANCE;
        }, () -> {
            getPresenter().onBackClick();
            return Unit.INSTANCE;
        }, () -> {
            getPresenter().loadNextPage();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentSourceBinding binding = getBinding();
        binding.toolbar.setNavigationOnClickListener(v -> getPresenter().router.exit());
        // Every menu item, handled or not, is reported as consumed by returning true. The boolean
        // passed to selectRef is true only for tags.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            SourceListPresenter presenter = getPresenter();
            if (item.getItemId() == R.id.selectBranch) {
                presenter.selectRef(new BranchesFetcher(presenter.branchRepository), false);
            } else if (item.getItemId() == R.id.selectTag) {
                presenter.selectRef(new TagsFetcher(presenter.branchRepository), true);
            }
            return true;
        });
        DateFormatter.setupRefreshLayout(binding.swipeToRefresh);
        binding.swipeToRefresh.setOnRefreshListener(() -> getPresenter().refresh());
        RecyclerView recyclerView = binding.recyclerViewSources;
        recyclerView.setAdapter(adapter);
        // Scrolling to the end also asks the presenter for the next page, the same call the
        // adapter's third callback makes.
        ViewPostHelper.setOnScrolledToEndListener(recyclerView, () -> {
            getPresenter().loadNextPage();
            return Unit.INSTANCE;
        });
        binding.emptyListView.getRefresh().setOnClickListener(v -> getPresenter().refresh());
        binding.errorView.getRefresh().setOnClickListener(v -> getPresenter().refresh());
        binding.fullScreenProgress.getRootLayout().setOnTouchListener(SwitchTouchListener.CONSUME_VIEW);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the branch dialog before the view goes, so no dialog stays open for a
        // destroyed view.
        hideBranchDialog();
        super.onDestroyView();
    }

    /** Back goes up a folder, and leaves the screen from the root. */
    @Override
    public void retry() {
        getPresenter().onBackPressed();
    }

    @Override
    public void showFolderName(String folder) {
        getBinding().toolbar.setTitle(folder);
    }

    @Override
    public void showBranchName(String branch) {
        getBinding().toolbar.setSubtitle(getString(R.string.source_branch_name, branch));
    }

    @Override
    public void showFiles(boolean show, List<Source> files) {
        AppUtils.setVisible(getBinding().recyclerViewSources, show);
        // The footer state is read before the list is cleared, so a loading or failed-page row
        // survives a refresh of the files. If both footers were present, only the loading footer
        // is added back.
        boolean loading = adapter.hasLoadingFooter();
        boolean failed = adapter.hasErrorFooter();
        adapter.items.clear();
        // The back row goes first only below the root. In a subfolder the list is the back row,
        // then the files, then any footer.
        if (!getPresenter().isRoot()) {
            adapter.items.add(new BackItem());
        }
        adapter.items.addAll(files);
        if (loading) {
            adapter.items.add(new FooterItem());
        } else if (failed) {
            adapter.items.add(new ErrorItem());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPageProgress(boolean show) {
        // Posted to the RecyclerView so the change runs after the current pass. The footer state
        // is read when the runnable runs, not when this method is called.
        getBinding().recyclerViewSources.post(() -> setFooter(show, adapter.hasLoadingFooter(), new FooterItem()));
    }

    @Override
    public void showPageProgressError(boolean show) {
        getBinding().recyclerViewSources.post(() -> setFooter(show, adapter.hasErrorFooter(), new ErrorItem()));
    }

    /** Adds or removes the trailing "loading next page" or "next page failed" row. */
    private void setFooter(boolean show, boolean shown, Object footer) {
        // Adds only when the footer is missing and removes only when it is present, so repeated
        // calls with the same flag do nothing. Removal always takes the last item.
        if (show && !shown) {
            adapter.items.add(footer);
            adapter.notifyItemInserted(adapter.items.size() - 1);
        } else if (!show && shown) {
            adapter.items.remove(adapter.items.size() - 1);
            // After the removal, size equals the removed index. With five items, index 4 goes,
            // size drops to 4, and 4 is passed here.
            adapter.notifyItemRemoved(adapter.items.size());
        }
    }

    @Override
    public void showEmptyProgress(boolean show) {
        FragmentSourceBinding binding = getBinding();
        AppUtils.setVisible(binding.progressEmptyListView.getRootLayout(), show);
        // Only one of the list and the full-screen progress is shown at a time.
        AppUtils.setVisible(binding.swipeToRefresh, !show);
    }

    @Override
    public void showRefreshProgress(boolean show) {
        getBinding().swipeToRefresh.setRefreshing(show);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        AppUtils.showErrorSnackbar$default(getBinding().getRoot(), error, 0, 2);
    }

    @Override
    public void showEmptyView(boolean show) {
        FragmentSourceBinding binding = getBinding();
        AppUtils.setVisible(binding.emptyListView.getRootLayout(), show);
        // Pull-to-refresh is off while the empty view is shown; its own refresh button calls the
        // presenter instead.
        binding.swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void showEmptyError(boolean show, Throwable throwable) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView icon = errorView.icon;
        // Timeouts and unknown hosts count as no connection and pick the offline icon and texts;
        // any other error gets the generic list error.
        boolean offline = throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException;
        // With a null throwable, the icon and texts from the previous call stay and only the
        // visibility changes.
        if (throwable != null) {
            if (icon != null) {
                icon.setImageResource(offline ? R.drawable.ic_robot_cry : R.drawable.ic_robot);
            }
            errorView.title.setText(getString(offline ? R.string.no_internet_title : R.string.error_list_title));
            errorView.subtitle.setText(getString(offline ? R.string.no_internet_subtitle : R.string.error_list_subtitle));
        }
        AppUtils.setVisible(errorView.getRootLayout(), show);
        getBinding().swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void showBranchDialogProgress(boolean show) {
        AppUtils.setVisible(getBinding().fullScreenProgress.getRootLayout(), show);
    }

    @Override
    public void showBranchDialog(List<Branch> branches, boolean isTag) {
        // Closes any open dialog first, so at most one branch dialog exists.
        hideBranchDialog();
        BranchDialogBinding dialogBinding = BranchDialogBinding.bindBranchDialog(
            AppUtils.inflate$default(getBinding().getRoot(), R.layout.dialog_select_branch, false, 2));
        dialogBinding.dialogTitle.setText(getString(isTag ? R.string.source_menu_select_tag : R.string.source_menu_select_branch));
        RecyclerView list = (RecyclerView) dialogBinding.list;
        list.setHasFixedSize(true);
        // A tap on a branch goes to the presenter's onBranchClick; the dialog is not closed here.
        list.setAdapter(new BranchAdapter(branches, branch -> {
            getPresenter().onBranchClick(branch);
            return Unit.INSTANCE;
        }));
        branchDialog = new AlertDialog.Builder(requireContext()).setView(dialogBinding.getRootLayout()).create();
        branchDialog.show();
    }

    @Override
    public void hideBranchDialog() {
        // Does nothing when no dialog is open, so onDestroyView and showBranchDialog can call it
        // at any time.
        if (branchDialog != null) {
            branchDialog.dismiss();
            branchDialog = null;
        }
    }

    /**
     * Has no members and a private constructor; only the static companion field holds an instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
