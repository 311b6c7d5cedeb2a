/*
 * Moxy view contract for the repository list screen, covering list content, loading and error
 * flags, paging footer state and search. The strategy annotation on each method decides what a
 * view attaching later receives: the AddToEndSingle methods hand back their latest call, while
 * showErrorMessage is skipped.
 */
package app.repositories;

import com.lanvora.bitbuckler.model.entity.repository.Repository;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface RepositoryListView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void closeSearchView();

    /**
     * append and the list are kept together as one call, so after a replace call and then an
     * append call only the append is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRepositories(boolean append, List<Repository> repositories);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showError(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(boolean visible);

    /**
     * Skip strategy: the message reaches only views attached right now.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyView(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgress(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgressError(boolean visible);

    /**
     * Expand and close are kept as separate records; whichever was called last is replayed last
     * and decides the final state.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void expandSearchView();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void onSearchResult(List<Repository> results);
}
