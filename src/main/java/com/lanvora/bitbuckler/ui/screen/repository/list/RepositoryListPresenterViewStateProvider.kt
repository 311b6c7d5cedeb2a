/*
 * Gives Moxy a new RepositoryListViewState each time this presenter's view state is requested.
 */
package com.lanvora.bitbuckler.ui.screen.repository.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.repositories.RepositoryListViewState

class `RepositoryListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RepositoryListViewState()
}
