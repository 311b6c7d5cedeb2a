/*
 * Moxy view contract for the repository details screen. The presenter calls these methods through
 * its view state. Each annotation tells Moxy how to keep the call for views that attach later.
 * With AddToEndSingleStrategy, only the newest call of each method stays queued, so a reattached
 * view gets the latest state.
 */
package app.repository.details;

import com.lanvora.bitbuckler.model.entity.repository.Repository;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface RepositoryDetailsView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideReadme();

    /**
     * SkipStrategy keeps no copy, so an error reaches only the views attached at that moment and
     * is never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable th);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showData(Repository repository);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showReadme(String str);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshingProgress(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void toggleDescription(boolean z);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoAccessError();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError();
}
