package com.lanvora.bitbuckler.ui.screen.repository.details.commits;

import app.commits.CommitListViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy a new view state for each CommitListPresenter.
 */
public class CommitListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommitListViewState();
    }
}
