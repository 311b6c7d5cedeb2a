package com.lanvora.bitbuckler.ui.screen.pullrequest.commits;

import commits.CommitsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that records and replays the commit list's commands.
 */
public class PrCommitListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommitsViewState();
    }
}
