/*
 * Receives a loaded User and shows it on the account presenter's view state. If the callback was
 * built with showProgress true, it hides progress first. It returns the shared m_2.a value.
 */
package app.account;

import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;

import jd.m_2;
import sd.l_2;
import td.j_2;

public final class AccountUserCallback extends j_2 implements l_2 {
    public final boolean showProgress;
    public final AccountPresenter presenter;

    public AccountUserCallback(boolean showProgress, AccountPresenter presenter) {
        super(1);
        this.showProgress = showProgress;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        User user = (User) o;
        // With showProgress false, the progress indicator is left untouched.
        if (showProgress) {
            presenter.getViewState().hideProgress();
        }
        presenter.getViewState().showAccount(user);
        return m_2.a;
    }
}
