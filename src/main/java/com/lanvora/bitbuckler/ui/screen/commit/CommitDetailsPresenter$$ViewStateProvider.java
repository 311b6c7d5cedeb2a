package com.lanvora.bitbuckler.ui.screen.commit;

import app.commit.CommitDetailsViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy a new view state for each CommitDetailsPresenter.
 */
public class CommitDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommitDetailsViewState();
    }
}
