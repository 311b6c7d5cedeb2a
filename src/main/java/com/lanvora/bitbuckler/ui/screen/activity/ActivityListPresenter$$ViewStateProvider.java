/*
 * Gives Moxy a new PullRequestsViewState whenever the view state for ActivityListPresenter is
 * requested.
 */
package com.lanvora.bitbuckler.ui.screen.activity;

import activity.PullRequestsViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ActivityListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PullRequestsViewState();
    }
}
