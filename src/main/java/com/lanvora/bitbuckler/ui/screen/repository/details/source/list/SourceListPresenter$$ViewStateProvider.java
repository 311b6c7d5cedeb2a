package com.lanvora.bitbuckler.ui.screen.repository.details.source.list;

import app.branch.BranchDialogViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy a new view state for each SourceListPresenter.
 */
public class SourceListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BranchDialogViewState();
    }
}
