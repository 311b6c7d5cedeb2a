/*
 * Acts as the Moxy view of RepositoryDetailsPresenter. onViewCreated wires the taps, refresh and
 * placeholder touches, and the presenter answers through showData, showReadme, the progress and
 * error toggles and the snackbar. The presenter comes lazily from Koin through Moxy's delegate,
 * keyed by a tag, and the binding and presenter are read through the delegate entries in
 * PROPERTIES. Pull-to-refresh is disabled while either full-screen placeholder is up. The README
 * and description switch between collapsed and full by changing their line limits.
 */
package app.repository.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import app.binding.FragmentRepositoryDetailsBinding;
import app.binding.StatePlaceholderBinding;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.image.ImageLoader;
import app.ui.PresenterParameters;
import app.ui.callback.Retryable;
import app.util.AppUtils;
import app.util.DateFormatter;

import by.kirich1409.viewbindingdelegate.f_2;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;

import moxy.MvpAppCompatFragment;
import moxy.MvpDelegate;
import moxy.ktx.MoxyKtxDelegate;

import td.p_2;
import td.t_2;
import zd.h_2;

/**
 * Repository details: the repository's header, the ways to its source, commits, branches, pull
 * requests and issues, and its README rendered as markdown. Opened with the "slugs_arg" Slugs.
 */
public final class RepositoryDetailsFragment extends MvpAppCompatFragment implements RepositoryDetailsView, Retryable {

    /** Index 0 serves getBinding and index 1 getPresenter. */
    public static final h_2[] PROPERTIES = new h_2[] {
        new p_2(RepositoryDetailsFragment.class, "binding", "getBinding()Lapp/binding/FragmentRepositoryDetailsBinding;", 0),
        new p_2(RepositoryDetailsFragment.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/details/RepositoryDetailsPresenter;", 0)
    };

    /**
     * Built through a private constructor, so this and INSTANCE are the same single companion.
     */
    public static final Companion companion = new Companion();

    /** The same companion under the name the screen factory reads. */
    public static final Companion INSTANCE = companion;

    /** Lines of the README shown until the README title is tapped. */
    private static final int README_COLLAPSED_LINES = 12;

    /**
     * Binds the layout from the fragment's root view. requireView throws without a view, so
     * getBinding works only while the view exists.
     */
    public final f_2<RepositoryDetailsFragment, FragmentRepositoryDetailsBinding> binding =
        AppUtils.viewBinding(this, (RepositoryDetailsFragment fragment) -> FragmentRepositoryDetailsBinding.bind(fragment.requireView()));

    public final MoxyKtxDelegate<RepositoryDetailsPresenter> presenterDelegate;

    public RepositoryDetailsFragment() {
        super(R.layout.fragment_repository_details);
        MvpDelegate<?> mvpDelegate = getMvpDelegate();
        String tag = ClassTagFormatter.format(RepositoryDetailsPresenter.class, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        // Moxy calls this factory when no presenter is stored under the tag. The presenter comes
        // from Koin with PresenterParameters(this) as its parameters.
        presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, () -> (RepositoryDetailsPresenter) app.coroutines.g_2.d(this)
            .get(t_2.a(RepositoryDetailsPresenter.class), null, new PresenterParameters(this)));
    }

    public final FragmentRepositoryDetailsBinding getBinding() {
        return binding.a(this, PROPERTIES[0]);
    }

    public final RepositoryDetailsPresenter getPresenter() {
        return presenterDelegate.getValue(this, PROPERTIES[1]);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentRepositoryDetailsBinding binding = getBinding();
        // The toolbar's navigation button goes through retry, which exits via the presenter's
        // router.
        binding.toolbar.setNavigationOnClickListener(v -> retry());
        DateFormatter.setupRefreshLayout(binding.swipeToRefresh);
        binding.swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
        binding.description.setOnClickListener(new RepositoryDetailsClickListener(this, 0));
        binding.readmeTitle.setOnClickListener(new RepositoryDetailsClickListener(this, 1));
        binding.branches.setOnClickListener(new RepositoryDetailsClickListener(this, 2));
        binding.pullRequests.setOnClickListener(new RepositoryDetailsClickListener(this, 3));
        binding.issues.setOnClickListener(new RepositoryDetailsClickListener(this, 4));
        binding.errorView.getRefresh().setOnClickListener(new RepositoryDetailsClickListener(this, 5));
        // Neither placeholder lets a touch through to the content below it.
        binding.progressEmptyView.getRootLayout().setOnTouchListener(ConsumeTouchListener.INSTANCE);
        binding.errorView.getRootLayout().setOnTouchListener(SwitchTouchListener.CONSUME_FRAGMENT);
    }

    /**
     * The README title expands the README to its full length, and collapses it again.
     */
    public final void openReadme() {
        FragmentRepositoryDetailsBinding binding = getBinding();
        // A limit of 12 counts as collapsed, so the README opens to Integer.MAX_VALUE. Any other
        // value, including a starting layout limit that is not 12, collapses it to 12.
        boolean collapsed = binding.readme.getMaxLines() == README_COLLAPSED_LINES;
        binding.readme.setMaxLines(collapsed ? Integer.MAX_VALUE : README_COLLAPSED_LINES);
    }

    @Override
    public void retry() {
        getPresenter().router.exit();
    }

    @Override
    public void showData(Repository repository) {
        FragmentRepositoryDetailsBinding binding = getBinding();
        binding.toolbar.setTitle(repository.getName());
        binding.name.setText(repository.getName());
        binding.fullName.setText(repository.getFullName());
        // getLinks() and getAvatar() are read without null checks, so the repository must carry an
        // avatar link. The repository icon serves as both the placeholder and the error image.
        ImageLoader.load(binding.avatar, repository.getLinks().getAvatar().getHref(), R.drawable.ic_repository);
        String description = repository.getDescription();
        binding.description.setText(description);
        // A null or empty description hides its view, though the text is still set.
        AppUtils.setVisible(binding.description, description != null && !description.isEmpty());
        // The presenter's firstLoad flag is passed as the collapsed state: 3 lines when true, all
        // lines otherwise.
        toggleDescription(getPresenter().firstLoad);
        // Example: a private repository with language "Kotlin" and no updatedOn gives the private
        // text, a space, the delimiter, a space and "Kotlin". Each optional part brings its own
        // leading delimiter, so none trails.
        StringBuilder info = new StringBuilder(getString(repository.isPrivate() ? R.string.private_item : R.string.public_item));
        if (repository.getLanguage() != null && !repository.getLanguage().isEmpty()) {
            info.append(' ').append(getString(R.string.delimiter)).append(' ').append(repository.getLanguage());
        }
        if (repository.getUpdatedOn() != null) {
            info.append(' ').append(getString(R.string.delimiter)).append(' ')
                .append(getString(R.string.updated, DateFormatter.format(repository.getUpdatedOn(), requireContext())));
        }
        binding.info.setText(info);
        // The commits and source listeners are set again on each showData, since each one carries
        // the repository shown.
        binding.commits.setOnClickListener(new BranchClickListener(this, repository, 0));
        binding.source.setOnClickListener(new BranchClickListener(this, repository, 1));
        // The content appears only after every field above is filled.
        AppUtils.show(binding.content);
    }

    @Override
    public void showReadme(String readme) {
        FragmentRepositoryDetailsBinding binding = getBinding();
        // A new Markwon with strikethrough is built on each call. setMarkdown parses the README
        // and puts the result on the view.
        Markwon.builder(requireContext()).usePlugin(StrikethroughPlugin.create()).build().setMarkdown(binding.readme, readme);
        // The title and body are shown together, and hideReadme hides both.
        AppUtils.show(binding.readmeTitle);
        AppUtils.show(binding.readme);
    }

    @Override
    public void hideReadme() {
        AppUtils.hide(getBinding().readmeTitle);
        AppUtils.hide(getBinding().readme);
    }

    /**
     * Collapsed shows the first lines of the description; otherwise all of it.
     */
    @Override
    public void toggleDescription(boolean collapsed) {
        // Example: true gives 3 lines, and false gives Integer.MAX_VALUE, which lifts the limit.
        getBinding().description.setMaxLines(collapsed ? 3 : Integer.MAX_VALUE);
    }

    @Override
    public void showEmptyProgress(boolean show) {
        FragmentRepositoryDetailsBinding binding = getBinding();
        AppUtils.setVisible(binding.progressEmptyView.getRootLayout(), show);
        // Pull-to-refresh is off while the full-screen progress shows, so no swipe refresh starts
        // under it.
        binding.swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void showRefreshingProgress(boolean show) {
        getBinding().swipeToRefresh.setRefreshing(show);
    }

    @Override
    public void showErrorView(boolean show) {
        FragmentRepositoryDetailsBinding binding = getBinding();
        AppUtils.setVisible(binding.errorView.getRootLayout(), show);
        // The same holds for the error placeholder, whose refresh button has its own click
        // listener.
        binding.swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void setNoAccessError() {
        // setErrorText only fills the placeholder's icon and texts. showErrorView decides whether
        // it is shown.
        setErrorText(R.drawable.art_lock, R.string.no_access_title, R.string.no_access_subtitle);
    }

    @Override
    public void setNoInternetConnectionError() {
        setErrorText(R.drawable.ic_robot_cry, R.string.no_internet_title, R.string.no_internet_subtitle);
    }

    @Override
    public void setUnknownError() {
        setErrorText(R.drawable.ic_robot, R.string.error_list_title, R.string.error_list_subtitle);
    }

    private void setErrorText(int icon, int title, int subtitle) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView iconView = errorView.icon;
        // The binding's icon view may be null. Then only the title and subtitle change.
        if (iconView != null) {
            iconView.setImageResource(icon);
        }
        errorView.title.setText(getString(title));
        errorView.subtitle.setText(getString(subtitle));
    }

    @Override
    public void showError(Throwable error) {
        AppUtils.showErrorSnackbar$default(getBinding().getRoot(), error, 0, 2);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
