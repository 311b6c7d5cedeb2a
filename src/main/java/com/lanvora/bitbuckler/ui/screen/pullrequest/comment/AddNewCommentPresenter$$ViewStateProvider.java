/*
 * Supplies Moxy with the view state for the add-comment presenter, building a new
 * AddCommentViewState on each call.
 */
package com.lanvora.bitbuckler.ui.screen.pullrequest.comment;

import comment.AddCommentViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddNewCommentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddCommentViewState();
    }
}
