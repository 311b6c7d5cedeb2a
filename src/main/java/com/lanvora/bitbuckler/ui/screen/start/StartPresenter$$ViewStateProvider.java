/*
 * Gives Moxy a fresh StartViewState for StartPresenter, which buffers and replays view commands.
 */
package com.lanvora.bitbuckler.ui.screen.start;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import navigation.routing.StartViewState;

public class StartPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new StartViewState();
	}
}
