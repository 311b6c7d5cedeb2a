/*
 * Moxy view contract for the commit list screen, through which the presenter drives the loading,
 * error, empty and list states.
 */
package commits;

import com.lanvora.bitbuckler.model.entity.repository.Commit;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * By default each command keeps only its latest call for replay to a view that reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CommitsView extends MvpView {
    void showEmptyProgress(boolean show);

    void showRefreshProgress(boolean show);

    void showPageProgress(boolean show);

    /**
     * Errors are shown once and never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(Throwable e);

    void showErrorView(boolean show);

    void setNoInternetConnectionError(boolean show);

    void showEmptyView(boolean show);

    void setUnknownError(boolean show);

    void showPageProgressError(boolean show);

    void hideBottomNav();

    void showCommits(boolean newList, List<Commit> data);
}
