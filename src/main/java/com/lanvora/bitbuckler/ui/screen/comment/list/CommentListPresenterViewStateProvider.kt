/*
 * Supplies the Moxy view state for the comment list presenter, returning a new CommentViewState on
 * every call.
 */
package com.lanvora.bitbuckler.ui.screen.comment.list

import app.comments.view.CommentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CommentViewState()
    }
}
