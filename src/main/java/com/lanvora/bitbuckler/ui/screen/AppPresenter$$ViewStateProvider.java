package com.lanvora.bitbuckler.ui.screen;

import app.flow.LoginViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies a new LoginViewState each time the presenter's view state is created.
 */
public class AppPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginViewState();
    }
}
