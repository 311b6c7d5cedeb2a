/*
 * Gives Moxy a fresh SearchViewState for SearchPresenter, which buffers and replays view commands.
 */
package com.lanvora.bitbuckler.ui.screen.search;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.search.SearchViewState;

public class SearchPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SearchViewState();
	}
}
