/*
 * Tells Moxy to give the workspace list presenter a WorkspaceListViewState, which records and
 * replays its view commands.
 */
package com.lanvora.bitbuckler.ui.screen.workspace;

import app.workspace.list.WorkspaceListViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WorkspaceListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each presenter gets its own view state.
        return new WorkspaceListViewState();
    }
}
