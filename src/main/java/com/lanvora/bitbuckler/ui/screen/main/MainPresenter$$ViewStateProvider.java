/*
 * Supplies the Moxy view state for the main presenter, creating a new MainViewState on each call.
 */
package com.lanvora.bitbuckler.ui.screen.main;

import ui.main.MainViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }
}
