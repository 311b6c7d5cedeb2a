/*
 * Declares the calls the issue list presenter makes on its view, each tagged with a Moxy strategy
 * that decides how the call is kept for views that attach later. With AddToEndSingleStrategy only
 * the latest call of a method stays in the saved state, so a re-created view gets each state's
 * current value. With SkipStrategy the call is not kept, so an error message reaches only views
 * attached at that moment.
 */
package app.issues;

import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface IssuesView extends MvpView {
   @StateStrategyType(AddToEndSingleStrategy.class)
   void showEmptyProgress(boolean show);

   @StateStrategyType(AddToEndSingleStrategy.class)
   void showRefreshProgress(boolean show);

   @StateStrategyType(SkipStrategy.class)
   void showErrorMessage(Throwable error);

   /**
    * Both the visibility flag and the whole issue list are kept, so a restored view is handed the
    * latest full list.
    */
   @StateStrategyType(AddToEndSingleStrategy.class)
   void showIssues(boolean show, List<Issue> issues);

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
}
