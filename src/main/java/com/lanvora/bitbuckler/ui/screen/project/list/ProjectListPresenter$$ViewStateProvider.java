/*
 * Supplies the Moxy view state for the project list presenter, returning a fresh
 * ProjectListViewState each time it is asked.
 */
package com.lanvora.bitbuckler.ui.screen.project.list;

import fragmentargs.ProjectListViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProjectListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProjectListViewState();
    }
}
