/*
 * Reacts to a failed login by recording a login_failed analytics event that carries the stack
 * trace. It then shows the error, brings back the login button, and logs the error as non-fatal
 * with a login tag.
 */
package app.flow;

import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.ui.screen.AppPresenter;

import app.ui.tabs.ErrorHandler;

import app.util.AppUtils;

import java.util.Arrays;

import x7.e_2;

public final class LoginErrorHandler implements ErrorHandler {

  public final AppPresenter presenter;

  public @Override void handle(Throwable error) {
    e_2.f(error, "error");
    AppUtils.logErrorEvent(this.presenter.analytics, "login_failed", Arrays.toString(error.getStackTrace()));
    this.presenter.getViewState().showErrorMessage(error);
    this.presenter.getViewState().showLoginButton();
    NonFatalError.INSTANCE.log(error, "Start").addTag("login", "login_failed");
  }

  public LoginErrorHandler(AppPresenter appPresenter) {
    this.presenter = appPresenter;
  }
}
