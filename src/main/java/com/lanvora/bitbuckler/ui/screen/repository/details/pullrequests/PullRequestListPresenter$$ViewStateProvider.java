/*
 * Supplies moxy with the view state for PullRequestListPresenter, creating a new
 * PullRequestsViewState on each getViewState call.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import pullrequests.PullRequestsViewState;

public class PullRequestListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PullRequestsViewState();
    }
}
