/*
 * Declares the screen commands that the branch list presenter sends, each tagged with a Moxy state
 * strategy. With AddToEndSingleStrategy, Moxy keeps only the latest call of a method and replays
 * it to a view that attaches later. showErrorMessage uses SkipStrategy, so an error reaches only
 * the views attached when it is sent.
 */
package app.ui.branches;

import com.lanvora.bitbuckler.model.entity.repository.Branch;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BranchListView extends MvpView {
 @StateStrategyType(AddToEndSingleStrategy.class)
 void setNoInternetConnectionError(boolean enabled);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void setUnknownError(boolean enabled);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showBranches(boolean showList,List<Branch> branches);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showEmptyProgress(boolean isShow);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showEmptyView(boolean isShow);

 @StateStrategyType(SkipStrategy.class)
 void showErrorMessage(Throwable error);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showErrorView(boolean isShow);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showPageProgress(boolean isShow);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showPageProgressError(boolean isShow);

 @StateStrategyType(AddToEndSingleStrategy.class)
 void showRefreshProgress(boolean isShow);
}
