/*
 * When invoked, this callback records a "logout" analytics event through the presenter's analytics
 * field and returns the shared m_2.a value; its argument is ignored.
 */
package app.account;

import app.util.AppUtils;
import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;

import jd.m_2;
import sd.l_2;
import td.j_2;

public final class AccountLogoutHandler extends j_2 implements l_2 {
    private static final String LOGOUT = "logout";

    public final AccountPresenter presenter;

    public AccountLogoutHandler(AccountPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        AppUtils.logEvent(presenter.analytics, LOGOUT);
        return m_2.a;
    }
}
