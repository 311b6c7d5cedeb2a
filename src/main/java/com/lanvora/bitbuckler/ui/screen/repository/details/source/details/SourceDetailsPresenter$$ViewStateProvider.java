package com.lanvora.bitbuckler.ui.screen.repository.details.source.details;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import sourcedetails.SourceDetailsViewState;

/**
 * Gives Moxy a new view state for each SourceDetailsPresenter.
 */
public class SourceDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SourceDetailsViewState();
    }
}
