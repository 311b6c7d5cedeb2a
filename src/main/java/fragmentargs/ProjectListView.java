/*
 * The Moxy view contract that the project list presenter drives. Each method carries a state
 * strategy: AddToEndSingleStrategy keeps only the latest call of that command, so it can be
 * replayed to a view that attaches later.
 */
package fragmentargs;

import com.lanvora.bitbuckler.model.entity.Project;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ProjectListView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProjects(boolean z, List<Project> list);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(boolean z);

    /**
     * SkipStrategy does not keep the call, so an error message reaches only the views attached at
     * that moment and is never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(Throwable th);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyView(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgress(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgressError(boolean z);
}
