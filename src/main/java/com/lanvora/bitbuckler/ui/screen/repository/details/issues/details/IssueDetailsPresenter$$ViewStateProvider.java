/*
 * Supplies moxy with the view state for IssueDetailsPresenter, creating a new
 * IssueDetailsViewState on each getViewState call.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.issues.details;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import issuedetails.IssueDetailsViewState;

public class IssueDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IssueDetailsViewState();
    }
}
