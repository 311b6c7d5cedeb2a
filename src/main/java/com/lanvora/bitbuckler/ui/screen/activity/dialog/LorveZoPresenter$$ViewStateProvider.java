package com.lanvora.bitbuckler.ui.screen.activity.dialog;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import app.lorvezo.LorveZoViewState;

/**
 * Gives Moxy a new LorveZoViewState each time one is requested.
 */
public class LorveZoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LorveZoViewState();
    }
}
