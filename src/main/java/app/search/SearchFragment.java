/*
 * Search screen fragment that shows paged code search results and forwards user actions to a
 * SearchPresenter supplied through a Moxy delegate. onCreate builds the results adapter with three
 * handlers bound to that presenter. It also hands a service connection to b_2.a for
 * com.android.chrome; the connection's callback stores the session that openSearchPage uses.
 * onViewCreated wires the list, swipe refresh, retry button, toolbar and search bar, and queues a
 * next-page load for the list. The presenter then calls the show and set methods to switch between
 * progress, error, no-results and result states. onDestroy unbinds the connection and drops the
 * session.
 */
package app.search;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import activity.RefreshingStopper;
import app.binding.FragmentSearchBinding;
import app.binding.StatePlaceholderBinding;
import app.adapter.DiffCallback;
import app.flow.ClassTagFormatter;
import app.flow.DelegateTags;
import app.events.TaskDispatcher;
import app.ui.callback.Retryable;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.ViewFinder;
import app.view.ViewPostHelper;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.ui.screen.search.SearchPresenter;

import java.util.List;
import java.util.Objects;

import jd.m_2;

import moxy.MvpAppCompatFragment;
import moxy.ktx.MoxyKtxDelegate;

import o.b_2;
import o.c_2;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import search.ui.SearchResultsAdapter;

import td.p_2;
import td.t_2;

import zd.h_2;

public final class SearchFragment extends MvpAppCompatFragment implements SearchView, Retryable {
    /**
     * Property references for the two delegated properties. Index 0 is the binding, read by
     * getBinding, and index 1 is the presenter, read by getSearchPresenter.
     */
    public static final h_2[] properties = {
        new p_2(SearchFragment.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/FragmentSearchBinding;", 0), new p_2(SearchFragment.class, "searchPresenter", "getSearchPresenter()Lcom/lanvora/bitbuckler/ui/screen/search/SearchPresenter;", 0)
    };
    public static final Companion companion = new Companion(null);
    /**
     * The binding is produced on demand by SearchBindingFactory from this fragment's view, so
     * getBinding is only usable while that view exists.
     */
    public final by.kirich1409.viewbindingdelegate.f_2 bindingDelegate = AppUtils.viewBinding(this, new SearchBindingFactory());
    /**
     * Stays null until onCreate; onViewCreated and showResults end in throw null if they run while
     * it is still null.
     */
    public SearchResultsAdapter resultsAdapter;
    public final MoxyKtxDelegate presenterDelegate;
    /**
     * Assigned in onCreate and reset to null in onDestroy after unbinding, so a repeated onDestroy
     * will not unbind it twice.
     */
    public c_2 serviceConnection;
    /**
     * Null until the connection callback runs, and again after onDestroy.
     */
    public CustomTabsSession customTabSession;

    public static final class Companion {
        public Companion(td.f_2 marker) {
        }
    }

    public SearchFragment() {
        super(R.layout.fragment_search);

        // Lazily supplies the presenter to the Moxy delegate. It looks up SearchPresenter by class
        // and passes a WorkspaceArgsProvider built on this fragment as the lookup's parameters.
        final class PresenterProvider extends td.j_2 implements sd.a_2 {
            @Override
            public final Object a() {
                SearchFragment fragment = SearchFragment.this;
                WorkspaceArgsProvider provider = new WorkspaceArgsProvider(fragment);
                return (SearchPresenter) o8.g_2.d(fragment).get(t_2.a(SearchPresenter.class), null, provider);
            }

            public PresenterProvider() {
                super(0);
            }
        }

        PresenterProvider provider = new PresenterProvider();
        // The delegate's tag is formed from the SearchPresenter class and the MVP delegate, and
        // the provider above is its only source of new presenter instances.
        this.presenterDelegate = new MoxyKtxDelegate<>(getMvpDelegate(), ClassTagFormatter.format(SearchPresenter.class, DelegateTags.newTagBuilder(getMvpDelegate(), "mvpDelegate"), ".", "presenter"), provider);
    }

    @Override
    public void openSearchPage(Uri searchUri) {
        x7.e_2.f(searchUri, "searchUri");
        CustomTabsSession session = this.customTabSession;
        // Custom Tabs intent, bound to the warmed-up session when one is available
        Intent intent = new CustomTabsIntent.Builder(session).build().intent;
        // customTabSession is set only from the connection callback in onCreate, so until that
        // callback runs the intent has no package and no session binder.
        // The Custom Tabs protocol identifies a tab intent by the presence of this extra, so it is
        // added even with a null binder when there is no session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        // These extras are set on every launch, whether or not a session was found.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        Context context = requireContext();
        // The URI is set on the finished intent, so the tab opens exactly the searchUri the
        // presenter passed in.
        intent.setData(searchUri);
        context.startActivity(intent, null);
    }

    @Override
    public void showResults(boolean visible, List<CodeSearchResult> results) {
        x7.e_2.f(results, "results");
        RecyclerView resultsView = getBinding().results;
        x7.e_2.e(resultsView, "binding.results");
        AppUtils.setVisible(resultsView, visible);
        SearchResultsAdapter adapter = this.resultsAdapter;
        if (adapter != null) {
            // The diff has to be computed while adapter.items still holds the old list; clearing
            // it first would compare the new results with themselves and dispatch no changes.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(adapter.items, results, 9));
            List<Object> items = adapter.items;
            // The adapter's own list is refilled in place, and only after that are the diff
            // updates dispatched, so the adapter reads the new contents when it handles them.
            items.clear();
            items.addAll(results);
            diff.dispatchUpdatesTo(adapter);
        } else {
            x7.e_2.p("resultsAdapter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        x7.e_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentSearchBinding binding = getBinding();
        RecyclerView results = binding.results;
        // Fixed size tells the RecyclerView that item changes will not resize the list view
        // itself.
        results.setHasFixedSize(true);
        SearchResultsAdapter adapter = this.resultsAdapter;
        if (adapter != null) {
            results.setAdapter(adapter);

            final class NextPageAction extends td.j_2 implements sd.a_2 {
                @Override
                public final Object a() {
                    SearchFragment.this.getSearchPresenter().searchPaginator.state.loadNextPage();
                    return m_2.a;
                }

                public NextPageAction() {
                    super(0);
                }
            }

            // Hands ViewPostHelper an action that asks the presenter's paginator to load the next
            // page; this is the only load onViewCreated starts.
            ViewPostHelper.postWhenLaidOut(results, new NextPageAction());
            SwipeRefreshLayout swipeToRefresh = binding.swipeToRefresh;
            x7.e_2.e(swipeToRefresh, "");
            DateFormatter.setupRefresh(swipeToRefresh);
            // Pulling to refresh calls back into this fragment through a TaskDispatcher.
            swipeToRefresh.setOnRefreshListener(new TaskDispatcher(this));
            ((Button) binding.errorView.refreshButton).setOnClickListener(new SearchClickListener(this, 0));
            binding.toolbar.setNavigationOnClickListener(new SearchClickListener(this, 1));
            binding.searchBar.setOnEditorActionListener(new SearchEditorActionListener(this));
            binding.searchBar.requestFocus();
            LinearLayout root = getBinding().root;
            x7.e_2.e(root, "binding.root");
            // The root is shown here, and retry hides it again before leaving the screen.
            ViewFinder.showView(root);
            return;
        }
        x7.e_2.p("resultsAdapter");
        throw null;
    }

    @Override
    public void retry() {
        // Despite the method name, retry leaves the screen: it hides the root and then exits
        // through the presenter's router.
        LinearLayout root = getBinding().root;
        x7.e_2.e(root, "binding.root");
        ViewFinder.hideView(root);
        getSearchPresenter().router.exit();
    }

    @Override
    public void showEmptyProgress(boolean visible) {
        FrameLayout root = getBinding().progressEmptyListView.getRoot();
        x7.e_2.e(root, "binding.progressEmptyListView.root");
        AppUtils.setVisible(root, visible);
        SwipeRefreshLayout swipeToRefresh = getBinding().swipeToRefresh;
        // The swipe indicator is reset through a posted RefreshingStopper whatever the value of
        // visible.
        swipeToRefresh.post(new RefreshingStopper(swipeToRefresh, 9));
    }

    @Override
    public void showRefreshProgress(boolean visible) {
        getBinding().swipeToRefresh.setRefreshing(visible);
    }

    @Override
    public void showErrorMessage(Throwable error) {
        x7.e_2.f(error, "error");
        RecyclerView results = getBinding().results;
        x7.e_2.e(results, "binding.results");
        AppUtils.showErrorSnackbar(results, error, 0, 2);
    }

    @Override
    public void showErrorView(boolean visible) {
        LinearLayout root = getBinding().errorView.getRoot();
        x7.e_2.e(root, "binding.errorView.root");
        AppUtils.setVisible(root, visible);
        // Swipe refresh is disabled while the error view shows, so the placeholder's button is the
        // only way to retry.
        getBinding().swipeToRefresh.setEnabled(!visible);
    }

    @Override
    public void setNoInternetConnectionError(boolean visible) {
        // The visible flag is not used here or in the two other error setters. They only fill the
        // shared error placeholder, and showErrorView decides whether it appears.
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView icon = errorView.icon;
        // The icon view can be null in the placeholder binding, so it is set only when present.
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_robot_cry);
        }
        errorView.title.setText(getString(R.string.no_internet_title));
        errorView.subtitle.setText(getString(R.string.no_internet_subtitle));
    }

    @Override
    public void showEmptyView(boolean visible) {
        getBinding().swipeToRefresh.setEnabled(!visible);
    }

    @Override
    public void setUnknownError(boolean visible) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView icon = errorView.icon;
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_robot);
        }
        errorView.title.setText(getString(R.string.error_list_title));
        errorView.subtitle.setText(getString(R.string.error_list_subtitle));
    }

    @Override
    public void showPageProgress(boolean visible) {
        // Page progress is posted to the list rather than applied directly. The int picks between
        // the page-progress update (0) and the page-error update (1).
        getBinding().results.post(new SearchResultsUpdater(this, visible, 0));
    }

    @Override
    public void showPageProgressError(boolean visible) {
        getBinding().results.post(new SearchResultsUpdater(this, visible, 1));
    }

    @Override
    public void setSearchIsNotEnabledError(boolean visible) {
        StatePlaceholderBinding errorView = getBinding().errorView;
        ImageView icon = errorView.icon;
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_search_off);
        }
        errorView.title.setText(getString(R.string.search_not_enabled_title));
        errorView.subtitle.setText(getString(R.string.search_not_enabled_subtitle));
        ((Button) errorView.refreshButton).setText(getString(R.string.search_not_enabled_enable_button));
        ((Button) errorView.refreshButton).setOnClickListener(new SearchClickListener(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three handlers hold the same presenter instance returned by the delegate, so adapter
        // clicks and page requests reach the presenter this fragment uses.
        this.resultsAdapter = new SearchResultsAdapter(new ResultClickHandler(getSearchPresenter()), new RepositoryClickHandler(getSearchPresenter()), new NextPageLoader(getSearchPresenter()));
        // Warms up the browser and keeps a session for opening search pages
        this.serviceConnection = new c_2() {
            @Override
            public void a(ComponentName name, b_2 client) {
                x7.e_2.f(name, "name");
                try {
                    // A RemoteException from this call is ignored, so the session below is still
                    // stored when this call fails.
                    client.a.P(0L);
                } catch (RemoteException e) {
                }
                // Stores the session that openSearchPage builds its intent from.
                SearchFragment.this.customTabSession = client.b(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Context context = requireContext();
        c_2 connection = this.serviceConnection;
        if (connection != null) {
            // The connection is handed over together with the browser package name; onDestroy
            // later passes the same object to unbindService.
            b_2.a(context, "com.android.chrome", connection);
        } else {
            x7.e_2.p("serviceConnection");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        c_2 connection = this.serviceConnection;
        if (connection != null) {
            // Unbinding and clearing both fields happen together, so openSearchPage after this
            // point builds an intent without a session.
            requireContext().unbindService(connection);
            this.serviceConnection = null;
            this.customTabSession = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout root = getBinding().errorView.getRoot();
        x7.e_2.e(root, "binding.errorView.root");
        // The first page is reloaded on every resume while the error view is up.
        if (root.getVisibility() == View.VISIBLE) {
            getSearchPresenter().loadFirstPage();
        }
    }

    public final SearchPresenter getSearchPresenter() {
        // Reads the presenter through the Moxy delegate with property reference 1.
        return (SearchPresenter) this.presenterDelegate.getValue(this, properties[1]);
    }

    @Override
    public void showNoResultsView(boolean visible) {
        LinearLayout root = getBinding().noResultsView.getRoot();
        x7.e_2.e(root, "binding.noResultsView.root");
        // Only toggles the placeholder; unlike showEmptyView, it does not change whether swipe
        // refresh is enabled.
        AppUtils.setVisible(root, visible);
    }

    public final FragmentSearchBinding getBinding() {
        // Reads the binding through the view-binding delegate with property reference 0, which
        // builds it from the current view when needed.
        return (FragmentSearchBinding) this.bindingDelegate.a(this, properties[0]);
    }
}
