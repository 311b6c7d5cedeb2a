/*
 * Moxy MVP view contract for the workspace list screen: the presenter calls these methods to
 * toggle progress, empty and error states and to show workspaces or recent repositories. Each
 * method's StateStrategyType tells the view state whether the call is kept for screens that attach
 * later.
 */
package app.workspace.list;

import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface WorkspaceListView extends MvpView
{
    /**
     * AddToEndSingleStrategy keeps only the latest call of a method for replay, replacing any
     * earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNoInternetConnectionError(final boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUnknownError(final boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(final boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyView(final boolean show);

    /**
     * SkipStrategy: the error reaches only views attached at call time and is never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(final Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showErrorView(final boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgress(final boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showPageProgressError(final boolean show);

    /**
     * Also SkipStrategy, so the list is shown once and not restored on reattach.
     */
    @StateStrategyType(SkipStrategy.class)
    void showRecentRepositories(final List<RecentRepository> repositories, final boolean flag);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(final boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showWorkspaces(final boolean show, final List<Workspace> workspaces);
}
