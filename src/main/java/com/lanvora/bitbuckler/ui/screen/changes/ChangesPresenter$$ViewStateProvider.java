package com.lanvora.bitbuckler.ui.screen.changes;

import app.changes.ChangesViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that replays ChangesPresenter's commands to its views.
 */
public class ChangesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangesViewState();
    }
}
