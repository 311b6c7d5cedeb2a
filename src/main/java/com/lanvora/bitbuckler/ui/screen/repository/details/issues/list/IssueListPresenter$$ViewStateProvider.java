/*
 * Supplies moxy with the view state for IssueListPresenter, creating a new IssuesViewState on each
 * getViewState call.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.issues.list;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.issues.IssuesViewState;

public class IssueListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IssuesViewState();
    }
}
