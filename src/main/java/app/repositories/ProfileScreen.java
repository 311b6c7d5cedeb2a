/*
 * Shows a project's repositories in a paged list with a search panel, as the Moxy view of
 * RepositoryListPresenter. Clicks, text edits, scrolling and refreshes go to the presenter, which
 * answers through the view methods to toggle the list, placeholders, progress and snackbar. Two
 * adapters split the work: adapter holds the paged list and asks for more, and searchAdapter shows
 * filter results. The presenter is created lazily through Moxy and Koin. The binding and the
 * tab-reopened subscription are used between onViewCreated and onDestroyView.
 */
package app.repositories;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.ui.screen.repository.list.RepositoryListPresenter;

import java.util.List;

import activity.RefreshingStopper;
import app.args.FragmentArgs;
import app.binding.FragmentRepositoriesBinding;
import app.binding.StatePlaceholderBinding;
import app.di.ScopeProvider;
import app.events.EventBus;
import app.events.TaskDispatcher;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.repos.ui.NoOpAction;
import app.repos.ui.RepositoryAdapter;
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
 * A project's repositories (RepositoryListView), newest update first, searchable by name through
 * the local repository index. Also named ProjectFragment (DispatchingLambda).
 */
public final class ProfileScreen extends MvpAppCompatFragment implements RepositoryListView, Retryable {
    /**
     * Index 0 serves getBinding(), index 1 getPresenter().
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(ProfileScreen.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentRepositoriesBinding;", 0),
            new PropertyReference1Impl(ProfileScreen.class, "presenter", "getPresenter()Lcom/lanvora/bitbuckler/ui/screen/repository/list/RepositoryListPresenter;", 0)};

    /**
     * Binds the layout from the fragment's root view. requireView throws when there is no view, so
     * getBinding is only usable while the view exists.
     */
    public final f_2 binding = AppUtils.viewBinding(this, fragment -> FragmentRepositoriesBinding.bind(fragment.requireView()));
    /**
     * Holds the presenter under Moxy's tag. It is set in the constructor and read through
     * getPresenter.
     */
    public final MoxyKtxDelegate presenterDelegate;
    /**
     * The paged list. Its clicks open a repository with false, and its end-of-list callback asks
     * the presenter for the next page.
     */
    public RepositoryAdapter adapter;
    /**
     * Search results. Opening from here passes true to openRepository, and the end-of-list
     * callback is NoOpAction, so this adapter requests no pages.
     */
    public RepositoryAdapter searchAdapter;
    /**
     * Subscription to the tab-reopened events, made in onViewCreated and disposed in
     * onDestroyView.
     */
    private Disposable tabReopened;

    public ProfileScreen() {
        super(R.layout.fragment_repositories);
        MvpDelegate mvpDelegate = getMvpDelegate();
        // The tag joins the presenter class and the delegate's tag builder with "." and
        // "presenter". Moxy stores the presenter under it.
        String tag = ClassTagFormatter.format(RepositoryListPresenter.class, DelegateTags.newTagBuilder(mvpDelegate, "mvpDelegate"), ".", "presenter");
        // Moxy calls this factory when it has no presenter under the tag. It resolves
        // RepositoryListPresenter from the fragment's Koin scope, with
        // NavigationArgsProvider(this) as the parameters.
        presenterDelegate = new MoxyKtxDelegate<>(mvpDelegate, tag, () -> ScopeProvider.getScope(this)
                .get(Reflection.getOrCreateKotlinClass(RepositoryListPresenter.class), null, new NavigationArgsProvider(this)));
    }

    public final FragmentRepositoriesBinding getBinding() {
        return (FragmentRepositoriesBinding) binding.a(this, delegatedProperties[0]);
    }

    public final RepositoryListPresenter getPresenter() {
        return (RepositoryListPresenter) presenterDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are made in onCreate, not onViewCreated, so they outlive a recreated view
        // and keep their items. The lambdas return Unit because the adapter takes Kotlin
        // functions.
        adapter = new RepositoryAdapter(repository -> {
            getPresenter().openRepository(repository, false);
            return Unit.INSTANCE;
        }, () -> {
            getPresenter().loadNextRepositoriesPage();
            return Unit.INSTANCE;
        });
        searchAdapter = new RepositoryAdapter(repository -> {
            getPresenter().openRepository(repository, true);
            return Unit.INSTANCE;
        }, NoOpAction.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentRepositoriesBinding binding = getBinding();
        // getName is called on the project at once, so "project_arg" must be in the arguments.
        Project project = FragmentArgs.getArgument(this, "project_arg");
        binding.toolbar.setTitle(project.getName());
        binding.toolbar.setNavigationOnClickListener(new RepositoryClickListener(this, 3));
        binding.searchButton.setOnClickListener(new RepositoryClickListener(this, 0));
        binding.closeSearch.setOnClickListener(new RepositoryClickListener(this, 4));
        binding.searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs on every edit with the whole query. closeSearchView's setText("") also
                // lands here, so the filter reruns with an empty query.
                getPresenter().filterRepositories(text.toString());
            }
        });
        binding.searchResults.setAdapter(searchAdapter);
        // The list's size does not depend on its items, so RecyclerView can skip a full relayout
        // when they change.
        binding.recyclerViewRepositories.setHasFixedSize(true);
        binding.recyclerViewRepositories.setAdapter(adapter);
        // Reaching the end asks for the next page, the same request the adapter's own end callback
        // makes.
        ViewPostHelper.setOnScrolledToEndListener(binding.recyclerViewRepositories, () -> {
            getPresenter().loadNextRepositoriesPage();
            return Unit.INSTANCE;
        });
        DateFormatter.setUp(binding.swipeToRefresh);
        binding.swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
        ((Button) binding.emptyListView.refreshButton).setOnClickListener(new RepositoryClickListener(this, 1));
        ((Button) binding.errorView.refreshButton).setOnClickListener(new RepositoryClickListener(this, 2));
        // Each time the tab is shown again the list reloads if its last load is two hours old.
        tabReopened = EventBus.buffer
                .filter(new TaskDispatcher(new String[]{"WORKSPACE REOPENED"}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchingConsumer(this));
    }

    @Override
    public void onDestroyView() {
        // Disposed here rather than in onDestroy, because onViewCreated subscribes again for each
        // new view. Otherwise events would still reach a fragment that has no binding.
        tabReopened.dispose();
        super.onDestroyView();
    }

    /**
     * The toolbar's back arrow.
     */
    public final void t0() {
        // Goes through retry, which leaves the screen via the presenter's router.
        retry();
    }

    /**
     * The tab was shown again: a refresh that reloads only an outdated list.
     */
    public final void D0() {
        getPresenter().refresh(false);
    }

    @Override
    public void retry() {
        getPresenter().router.exit();
    }

    @Override
    public void showRepositories(boolean show, List<Repository> repositories) {
        // Visibility and contents are set separately, so the adapter gets the list even when show
        // is false.
        AppUtils.setVisible(getBinding().recyclerViewRepositories, show);
        adapter.setRepositories(repositories);
    }

    @Override
    public void expandSearchView() {
        FragmentRepositoriesBinding binding = getBinding();
        // The field and the results panel are shown before focusing, because a hidden view cannot
        // take focus.
        AppUtils.show(binding.searchView);
        AppUtils.show(binding.searchResults);
        // Focus comes before showSoftInput because the keyboard attaches to the focused view.
        // Flags 0 asks for a plain show.
        binding.searchQuery.requestFocus();
        keyboard().showSoftInput(binding.searchQuery, 0);
    }

    @Override
    public void closeSearchView() {
        FragmentRepositoriesBinding binding = getBinding();
        // Clearing first fires the text watcher, so the results are refiltered with an empty query
        // before the panel hides.
        binding.searchQuery.setText("");
        AppUtils.hide(binding.searchView);
        AppUtils.hide(binding.searchResults);
        // Hiding the keyboard needs the field's window token, which exists while the field is
        // attached.
        keyboard().hideSoftInputFromWindow(binding.searchQuery.getWindowToken(), 0);
    }

    private InputMethodManager keyboard() {
        // requireContext throws if the fragment is detached, so keyboard calls work only while it
        // is attached.
        return (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onSearchResult(List<Repository> results) {
        searchAdapter.setRepositories(results);
    }

    @Override
    public void showError(boolean show) {
        // While the error placeholder shows, pull-to-refresh is disabled, and the placeholder's
        // refresh button has its own click listener.
        AppUtils.setVisible(getBinding().errorView.getRootLayout(), show);
        getBinding().swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void showEmptyProgress(boolean show) {
        // The full-screen progress and the swipe container swap visibility, so exactly one of them
        // is shown.
        AppUtils.setVisible(getBinding().progressEmptyListView.getRootLayout(), show);
        SwipeRefreshLayout swipeToRefresh = getBinding().swipeToRefresh;
        AppUtils.setVisible(swipeToRefresh, !show);
        // The RefreshingStopper is posted, so it runs after the current message rather than inside
        // this call.
        swipeToRefresh.post(new RefreshingStopper(swipeToRefresh, 1));
    }

    @Override
    public void showRefreshProgress(boolean show) {
        getBinding().swipeToRefresh.setRefreshing(show);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        AppUtils.showErrorSnackbar(getBinding().recyclerViewRepositories, error, 0, 2);
    }

    @Override
    public void showEmptyView(boolean show) {
        AppUtils.setVisible(getBinding().emptyListView.getRootLayout(), show);
        getBinding().swipeToRefresh.setEnabled(!show);
    }

    @Override
    public void setNoInternetConnectionError(boolean show) {
        // Only the placeholder's icon and texts change here. Whether it is visible is up to
        // showError.
        setErrorTexts(R.drawable.ic_robot_cry, R.string.no_internet_title, R.string.no_internet_subtitle);
    }

    @Override
    public void setUnknownError(boolean show) {
        setErrorTexts(R.drawable.ic_robot, R.string.error_list_title, R.string.error_list_subtitle);
    }

    private void setErrorTexts(int icon, int title, int subtitle) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView image = errorView.icon;
        // The binding's icon view may be null, so the icon is set only when it exists. The title
        // and subtitle are set either way.
        if (image != null) {
            image.setImageResource(icon);
        }
        errorView.title.setText(getString(title));
        errorView.subtitle.setText(getString(subtitle));
    }

    @Override
    public void showPageProgress(boolean show) {
        // Posted so the adapter update runs after any ongoing scroll or layout pass of the
        // RecyclerView, during which it rejects adapter changes.
        getBinding().recyclerViewRepositories.post(new AdapterUpdateTask(this, show, 1));
    }

    @Override
    public void showPageProgressError(boolean show) {
        // Same posting as showPageProgress, with 0 instead of 1.
        getBinding().recyclerViewRepositories.post(new AdapterUpdateTask(this, show, 0));
    }
}
