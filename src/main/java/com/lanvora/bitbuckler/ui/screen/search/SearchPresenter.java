/*
 * Drives code search across a single workspace through a PagedLoader. The loader calls
 * SearchRequestFunction to request a page. That function subscribes to the search API with the
 * current query, and SearchResponseHandler or SearchErrorHandler feed the outcome back through
 * paginator. The loader then reports each state change to SearchStateListener, which turns it into
 * calls on the view. The first page loads on the first view attach, and the loader is released in
 * onDestroy.
 */
package com.lanvora.bitbuckler.ui.screen.search;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import lambda.LambdaBase;

import moxy.InjectViewState;

import com.github.terrakok.cicerone.Router;

import paging.LoadCallback;
import paging.PagedLoader;

import repository.WorkspaceRepository;

import app.search.SearchView;

import kotlin.Unit;

import app.util.AppUtils;

@InjectViewState
public final class SearchPresenter extends BasePresenter<SearchView> {
  public final FirebaseAnalytics analytics;
  public LoadCallback<PagedResponse<CodeSearchResult>> paginator;
  public final PagedLoader<CodeSearchResult> searchPaginator;
  public String searchQuery;
  public final WorkspaceRepository workspaceRepository;
  public final Workspace workspace;

  public SearchPresenter(Router router, Workspace workspace,
      FirebaseAnalytics analytics, WorkspaceRepository workspaceRepository) {
    super(router, null, 2);
    Intrinsics.checkParameterIsNotNull(router, "router");
    Intrinsics.checkParameterIsNotNull(workspace, "workspace");
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    Intrinsics.checkParameterIsNotNull(workspaceRepository, "workspaceRepository");
    this.workspace = workspace;
    this.analytics = analytics;
    this.workspaceRepository = workspaceRepository;
    // With the query empty, setData shows the no-results view even when data arrives, and setEmpty
    // never shows it.
    searchQuery = "";
    Function1<? super String, Unit> finalNextRequest = new SearchRequestFunction();
    PagedLoader.StateListener finalListener = new SearchStateListener();
    PagedLoader<CodeSearchResult> loader =
        new PagedLoader(finalNextRequest, finalListener);
    searchPaginator = loader;
    // Both fields hold the same loader. The handlers use paginator as a LoadCallback, and the
    // presenter drives searchPaginator.state.
    paginator = searchPaginator;
  }

  public final void loadFirstPage() {
    PagedLoader<CodeSearchResult> loader = searchPaginator;
    // Refreshing restarts paging from its first page, so the loader calls SearchRequestFunction
    // again with the current query.
    loader.state.refresh();
  }

  @Override public void onDestroy() {
    PagedLoader<CodeSearchResult> loader = searchPaginator;
    loader.state.release();
  }

  @Override public void onFirstViewAttach() {
    FirebaseAnalytics analytics = this.analytics;
    AppUtils.logScreenView(analytics, "Search");
    // Analytics logs the screen view before the first load is started.
    loadFirstPage();
  }

  private final class SearchRequestFunction extends LambdaBase
      implements Function1 {
    @Override
    public Object invoke(Object page) {
      this.invoke((String) page);
      return Unit.INSTANCE;
    }

    /**
     * The query is read when each page is requested, not when the loader is built. A changed
     * searchQuery therefore applies from the next request on, and it is the argument the loader
     * passes that selects the page.
     */
    public final void invoke(String it) {
      final SearchPresenter presenter = SearchPresenter.this;
      WorkspaceRepository repository = presenter.workspaceRepository;
      String workspaceSlug = SearchPresenter.this.workspace.getSlug();
      String query = SearchPresenter.this.searchQuery;
      // Each request gets its own pair of handler objects, and both report back through
      // presenter.paginator.
      presenter.subscribe(repository.api.searchCode(workspaceSlug, query, it),
          new SearchErrorHandler(presenter), new SearchResponseHandler(presenter));
    }

    SearchRequestFunction() {
      super(1);
    }
  }

  private final class SearchStateListener
      implements PagedLoader.StateListener<CodeSearchResult> {
    public void setData(boolean refresh, List data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      SearchView view = SearchPresenter.this.getViewState();
      // For example, three results for the query "" still give noResults true, because the
      // empty-query check is OR'd with isEmpty. The results are shown either way.
      boolean noResults = data.isEmpty() || Intrinsics.areEqual(
          SearchPresenter.this.searchQuery, "");
      view.showNoResultsView(noResults);
      SearchPresenter.this.getViewState().showResults(refresh, data);
    }

    public void setEmpty(boolean refresh) {
      SearchView view = SearchPresenter.this.getViewState();
      // The no-results view is shown only for an empty refresh with a non-blank query. An empty
      // appended page, or an empty query, hides it.
      boolean noResults = refresh && !Intrinsics.areEqual(SearchPresenter.this.searchQuery, "");
      view.showNoResultsView(noResults);
      SearchPresenter.this.getViewState().showEmptyView(refresh);
    }

    public void setRefreshError(boolean refresh, Throwable error) {
      // Timeouts and unknown hosts are both treated as lost connectivity.
      if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
        SearchPresenter.this.getViewState().setNoInternetConnectionError(refresh);
      }
      else if (error instanceof HttpException) {
        // Only HTTP 404 gets its own message and analytics event. Other HTTP codes set no specific
        // error but still reach showErrorView.
        if (((HttpException) error).code() == 404) {
          SearchPresenter.this.getViewState().setSearchIsNotEnabledError(refresh);
          AppUtils.logScreenView(SearchPresenter.this.analytics, "search_not_enabled");
        }
      }
      else if (error != null) {
        SearchPresenter.this.getViewState().setUnknownError(refresh);
        String tag = "Search";
        NonFatalError.INSTANCE.log(error, tag);
      }

      // This runs after every branch, so the error view always appears, whatever the error kind.
      SearchPresenter.this.getViewState().showErrorView(refresh);
    }

    public void setLoading(boolean refresh) {
      SearchPresenter.this.getViewState().showEmptyProgress(refresh);
    }

    public void setRefreshing(boolean refresh) {
      SearchPresenter.this.getViewState().showRefreshProgress(refresh);
    }

    public void showError(Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "error");
      SearchPresenter.this.getViewState().showErrorMessage(error);
    }

    public void setAppendError(boolean refresh, Throwable error) {
      // A null error skips the message, but the page-progress error is still shown.
      if (error != null) {
        SearchPresenter.this.getViewState().showErrorMessage(error);
      }

      SearchPresenter.this.getViewState().showPageProgressError(refresh);
    }

    public void setEndOfPaging(boolean refresh) {
      SearchPresenter.this.getViewState().showPageProgress(refresh);
    }
  }
}
