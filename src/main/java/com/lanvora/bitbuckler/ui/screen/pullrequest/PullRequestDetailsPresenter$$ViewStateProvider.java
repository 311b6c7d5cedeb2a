package com.lanvora.bitbuckler.ui.screen.pullrequest;

import app.detail.DetailViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that records and replays the pull request details' commands.
 */
public class PullRequestDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DetailViewState();
    }
}
