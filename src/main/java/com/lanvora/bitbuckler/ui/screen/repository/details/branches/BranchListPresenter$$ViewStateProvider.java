/*
 * Gives the moxy-managed BranchListPresenter its view state by creating a new BranchListViewState
 * on every call.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.branches;

import app.ui.branches.BranchListViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BranchListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BranchListViewState();
    }
}
