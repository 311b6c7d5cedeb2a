/*
 * Supplies Moxy with the view state for the repository details presenter, building a new
 * RepositoryDetailsViewState on each call.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details;

import app.repository.details.RepositoryDetailsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RepositoryDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new RepositoryDetailsViewState();
    }
}
