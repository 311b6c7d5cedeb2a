/*
 * Declares the commands a search presenter sends to its screen: opening a search page by URI,
 * listing code search results, and toggling progress, error, empty and no-results states. Each
 * method carries a Moxy strategy annotation that decides whether the call is kept for replay when
 * a screen reattaches or is delivered only once.
 */
package app.search;

import android.net.Uri;

import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface SearchView extends MvpView {

  /**
   * Skip strategy means the navigation runs only on screens attached at call time and is not
   * replayed, so recreating the screen does not reopen the page.
   */
  @StateStrategyType(SkipStrategy.class)
  void openSearchPage(Uri uri);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showResults(boolean showAdditionalInfo, List<CodeSearchResult> results);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showEmptyProgress(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showRefreshProgress(boolean show);
  @StateStrategyType(SkipStrategy.class)
  void showErrorMessage(Throwable e);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showErrorView(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void setNoInternetConnectionError(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showEmptyView(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void setUnknownError(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showPageProgress(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showPageProgressError(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void setSearchIsNotEnabledError(boolean show);
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showNoResultsView(boolean show);
}
