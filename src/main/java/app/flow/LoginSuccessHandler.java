/*
 * Runs after a login succeeds and receives the loaded User as its single argument. It records an
 * analytics event and collects e-mails only when none are stored. It then replaces the navigation
 * stack with the main screen.
 */
package app.flow;

import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.ui.screen.AppPresenter;

import app.bitbucket.adapter.ScreenCreators;

import app.navigation.CommentRequest;

import app.util.AppUtils;

import lambda.MainScreenLambdas;

import lambda.StartScreenLambdas;

import repository.EmailCollectingErrorHandler;

import repository.SaveUserEmailsAction;

import repository.UserRepository;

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
    AppUtils.logEvent(this.presenter.analytics, "login_successfully");
    // With the user loaded, the e-mails are collected as on a launch with a stored token.
    UserRepository userRepository = this.presenter.userRepository;
    if (userRepository.encryptedPrefs.getUserEmails() == null) {
      // The fetched e-mails pass through the two operators and are gathered into one list, which
      // is handed to SaveUserEmailsAction; a failure goes to EmailCollectingErrorHandler instead.
      dd.a_2.a(userRepository.getUserEmails(null).concatMap(MainScreenLambdas.userRequestOperator).flatMap(StartScreenLambdas.userResultOperator).toList(),
              EmailCollectingErrorHandler.INSTANCE, new SaveUserEmailsAction(userRepository));
    }
    this.presenter.router.newRootScreen(new CommentRequest("main", ScreenCreators.MAIN));
    return m_2.a;
  }
}
