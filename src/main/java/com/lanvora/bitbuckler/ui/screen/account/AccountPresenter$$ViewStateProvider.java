/*
 * Supplies Moxy with the view state for AccountPresenter by creating a new AccountViewState on
 * each request.
 */
package com.lanvora.bitbuckler.ui.screen.account;

import app.account.AccountViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountViewState();
    }
}
