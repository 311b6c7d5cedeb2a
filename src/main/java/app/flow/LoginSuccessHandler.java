package app.flow;

import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.ui.screen.AppPresenter;

import app.bitbucket.adapter.ScreenCreators;

import app.navigation.CommentRequest;

import app.util.AppUtils;

import jd.m_2;

import sd.l_2;

import td.j_2;

public final class LoginSuccessHandler extends j_2 implements l_2 {

  public final AppPresenter presenter;

  public LoginSuccessHandler(AppPresenter appPresenter) {
    super(1);
    this.presenter = appPresenter;
  }

  @Override
  public Object invoke(Object result) {
    // The cast throws ClassCastException if the result is not a User.
    User user = (User) result;
    // The event is logged before navigating, so it is recorded even if routing throws.
    AppUtils.logEvent(this.presenter.analytics, "login_successfully");
    // Opens the main screen under the key "main".
    this.presenter.router.newRootScreen(new CommentRequest("main", ScreenCreators.MAIN));
    return m_2.a;
  }
}
