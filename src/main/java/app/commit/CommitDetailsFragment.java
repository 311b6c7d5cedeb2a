/*
 * Shows one commit from the CommitItem the presenter delivers to showData, and toggles progress,
 * error and content views as the presenter calls the CommitDetailsView methods. onViewCreated
 * wires the toolbar, pull to refresh, builds, error retry and comments controls. showData stores
 * the commit's statuses in builds. t0 later copies that list into the builds dialog, so the dialog
 * shows whatever the last showData delivered. Leaving the screen and opening the comments both go
 * through the presenter's router.
 */
package app.commit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.ui.navigation.RouterProvider;
import com.lanvora.bitbuckler.ui.screen.commit.CommitDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickListener;
import app.binding.FragmentCommitDetailsBinding;
import app.builds.BuildsDialogFragment;
import app.comments.view.CommentListFragment;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.image.ImageLoader;
import app.pullrequest.items.CommitItem;
import app.ui.callback.LoadingListener;
import app.ui.callback.Retryable;
import app.ui.callback.SlideInFragment;
import app.util.AppUtils;
import app.util.DateFormatter;

import by.kirich1409.viewbindingdelegate.f_2;

import com.lanvora.bitbuckler.model.entity.statuses.Status;

import kotlin.Pair;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import td.p_2;
import td.t_2;
import zd.h_2;

/**
 * One commit ("commit_details_scope_arg": CommitDetailsArgs): its message, author, date, hash and
 * parents, its builds (shown in the builds dialog), and the ways to its changes and comments.
 */
public final class CommitDetailsFragment extends MvpAppCompatFragment implements CommitDetailsView, Retryable, SlideInFragment {

    /** Index 0 serves getBinding and index 1 getPresenter. */
    public static final h_2[] PROPERTIES = new h_2[] {
        new p_2(CommitDetailsFragment.class, "binding", "getBinding()Lapp/binding/FragmentCommitDetailsBinding;", 0),
        new p_2(CommitDetailsFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/commit/CommitDetailsPresenter;", 0)
    };

    /**
     * The single instance; its constructor is private.
     */
    public static final Companion companion = new Companion();

    /** The companion under the name the click listeners read. */
    public static final Companion COMPANION = companion;

    /**
     * The binder calls requireView, so the binding is reachable only while the fragment has a
     * view.
     */
    public final f_2<CommitDetailsFragment, FragmentCommitDetailsBinding> binding =
        AppUtils.viewBinding(this, (CommitDetailsFragment fragment) -> FragmentCommitDetailsBinding.bind(fragment.requireView()));

    /**
     * Created in the constructor because it needs this fragment's MvpDelegate. The presenter
     * itself is made only when the delegate's factory runs.
     */
    public final MoxyKtxDelegate<CommitDetailsPresenter> presenterDelegate;

    /** The statuses of the shown commit, for the builds dialog. */
    private List<Status> builds = new ArrayList<>();

    public CommitDetailsFragment() {
        super(R.layout.fragment_commit_details);
        // The tag is built from the presenter class and the property name "presenter". Moxy uses
        // it to find the same presenter again when the fragment is recreated.
        MvpDelegate<?> mvpDelegate = getMvpDelegate();
        String tag = ClassTagFormatter.format(CommitDetailsPresenter.class, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        // The factory asks the scope from g_2.d for a CommitDetailsPresenter. Its parameters are
        // supplied by a CommitScopeProvider holding this fragment.
        presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, () -> (CommitDetailsPresenter) app.coroutines.g_2.d(this)
            .get(t_2.a(CommitDetailsPresenter.class), null, (kotlin.jvm.functions.Function0) new CommitScopeProvider(this)));
    }

    public final FragmentCommitDetailsBinding getBinding() {
        return binding.a(this, PROPERTIES[0]);
    }

    public final CommitDetailsPresenter getPresenter() {
        return presenterDelegate.getValue(this, PROPERTIES[1]);
    }

    /** The router of the tab this screen is in, the presenter's first parameter. */
    public final n5.n_2 w() {
        // Throws ClassCastException when the parent fragment is not a RouterProvider.
        return ((RouterProvider) getParentFragment()).getRouter();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentCommitDetailsBinding binding = getBinding();
        // The back arrow calls retry, which leaves the screen.
        binding.toolbar.setNavigationOnClickListener(v -> retry());
        DateFormatter.setupRefreshLayout(binding.swipeToRefresh);
        binding.swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
        binding.builds.setOnClickListener(new CommitClickListener(this, 0));
        binding.errorView.getRefresh().setOnClickListener(new CommitClickListener(this, 1));
        // Comments go through the presenter, which answers with showComments.
        binding.comments.setOnClickListener(v -> getPresenter().onCommentsClicked());
    }

    public final void refresh() {
        getPresenter().refresh();
    }

    public final void onRetryClicked() {
        getPresenter().onRetryClicked();
    }

    /** Shows the commit's builds in the builds dialog. */
    public final void t0() {
        BuildsDialogFragment dialog = new BuildsDialogFragment();
        // A copy of builds goes into the arguments, so a later showData replacing builds does not
        // alter an open dialog's list.
        dialog.setArguments(DateFormatter.bundleOf(new Pair<>("builds_args", new ArrayList<>(builds))));
        dialog.show(getChildFragmentManager(), "builds");
    }

    @Override
    public void retry() {
        // Exits this screen through the router.
        getPresenter().router.exit();
    }

    @Override
    public void showData(CommitItem data) {
        FragmentCommitDetailsBinding binding = getBinding();
        Commit commit = data.commit;
        // A commit with no statuses gets an empty list, so the size and isEmpty checks below never
        // see null.
        builds = data.statuses == null ? new ArrayList<>() : data.statuses;
        // Hashes longer than seven characters are cut to their first seven. For example, a
        // ten-character hash shows seven characters, and one of seven or fewer shows whole.
        binding.toolbar.setTitle(commit.getHash().length() > 7 ? commit.getHash().substring(0, 7) : commit.getHash());
        Commit.Author author = commit.getAuthor();
        User user = author == null ? null : author.getUser();
        // The name falls back in order: the linked user's display name, then the raw author text,
        // then an empty string when there is no author.
        binding.author.setText(user != null ? user.getDisplayName() : author == null ? "" : author.getRaw());
        // With no linked user the URL passed is null. ic_robot is the drawable given to the loader
        // with it.
        ImageLoader.load(binding.avatar, user == null ? null : user.getLinks().getAvatar().getHref(), R.drawable.ic_robot);
        binding.date.setText(commit.getDate() == null ? "" : DateFormatter.format(commit.getDate(), requireContext()));
        binding.message.setText(commit.getMessage() == null ? "" : commit.getMessage().trim());
        binding.hash.setText(commit.getHash());
        // Parents are joined with ", " placed only between entries. For example, two parents give
        // "abc1234, def5678", each cut to seven characters like the title.
        StringBuilder parents = new StringBuilder();
        if (commit.getParents() != null) {
            for (Commit parent : commit.getParents()) {
                if (parents.length() > 0) {
                    parents.append(", ");
                }
                parents.append(parent.getHash().length() > 7 ? parent.getHash().substring(0, 7) : parent.getHash());
            }
        }
        binding.parents.setText(getString(R.string.commit_parents, parents));
        // With null or empty parents the line is hidden, though its text is still set.
        AppUtils.setVisible(binding.parents, parents.length() > 0);
        // For example, three statuses give the label followed by " (3)". The button is hidden when
        // there are none.
        binding.builds.setText(getString(R.string.commit_builds) + " (" + builds.size() + ")");
        AppUtils.setVisible(binding.builds, !builds.isEmpty());
        // Rebound on every showData, so the button always opens the changes of the latest commit.
        binding.viewChanges.setOnClickListener(new ClickListener(this, commit));
        AppUtils.show(binding.content);
    }

    @Override
    public void showComments() {
        CommitDetailsPresenter presenter = getPresenter();
        // The screen factory ignores its argument and builds the comment list from the presenter's
        // commentArgs.
        presenter.router.navigateTo(new o5.e_2(null, factory -> CommentListFragment.newInstance(presenter.commentArgs), 1));
    }

    @Override
    public void hideBottomNav() {
        // Acts only when the parent fragment is a LoadingListener, and then turns its loading off.
        if (getParentFragment() instanceof LoadingListener) {
            ((LoadingListener) getParentFragment()).setLoading(false);
        }
    }

    @Override
    public void showEmptyProgress(boolean visible) {
        FragmentCommitDetailsBinding binding = getBinding();
        AppUtils.setVisible(binding.progressEmptyView.getRootLayout(), visible);
        // Pull to refresh is off while the empty progress shows, so a pull cannot start over it.
        binding.swipeToRefresh.setEnabled(!visible);
    }

    @Override
    public void showRefreshProgress(boolean visible) {
        getBinding().swipeToRefresh.setRefreshing(visible);
    }

    @Override
    public void showErrorView(boolean visible) {
        FragmentCommitDetailsBinding binding = getBinding();
        AppUtils.setVisible(binding.errorView.getRootLayout(), visible);
        // The error view brings its own refresh button, so the pull is disabled while it is
        // visible.
        binding.swipeToRefresh.setEnabled(!visible);
    }

    @Override
    public void setNoInternetConnectionError(boolean visible) {
        setErrorText(R.drawable.ic_robot_cry, R.string.no_internet_title, R.string.no_internet_subtitle);
    }

    @Override
    public void setUnknownError(boolean visible) {
        setErrorText(R.drawable.ic_robot, R.string.error_list_title, R.string.error_list_subtitle);
    }

    private void setErrorText(int icon, int title, int subtitle) {
        FragmentCommitDetailsBinding binding = getBinding();
        // The error view's icon can be null, so the image is set only when it is present.
        if (binding.errorView.icon != null) {
            binding.errorView.icon.setImageResource(icon);
        }
        binding.errorView.title.setText(getString(title));
        binding.errorView.subtitle.setText(getString(subtitle));
    }

    @Override
    public void showError(Throwable error) {
        // The error is shown as a snackbar on the root view.
        AppUtils.showErrorSnackbar$default(getBinding().getRoot(), error, 0, 2);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
