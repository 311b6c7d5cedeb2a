package com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline;

import app.ui.inlinecomments.InlineCommentsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state that replays InlineCommentsPresenter's commands to its views.
 */
public class InlineCommentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InlineCommentsViewState();
    }
}
