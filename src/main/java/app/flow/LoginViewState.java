/*
 * Moxy view state for the login screen, standing between the presenter and any attached LoginView.
 * Each call wraps itself in a command whose tag and strategy match the interface annotation, then
 * hands it to viewCommands.beforeApply so the strategy can record it. The call is then forwarded
 * to every attached view, and afterApply runs last. When no view is attached, the loop and
 * afterApply are skipped, leaving only what beforeApply kept for later replay.
 */
package app.flow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class LoginViewState extends MvpViewState<LoginView> implements LoginView {

  public class ShowErrorMessageCommand extends ViewCommand<LoginView> {

    public final Throwable error;

    @Override
    public void apply(LoginView viewControllable) {
      viewControllable.showErrorMessage(this.error);
    }

    public ShowErrorMessageCommand(Throwable error) {
      // The tag string and strategy class must stay in step with the method name and its
      // annotation in LoginView.
      super("showErrorMessage", SkipStrategy.class);
      this.error = error;
    }
  }

  public class ShowLoginButtonCommand extends ViewCommand<LoginView> {

    @Override
    public void apply(LoginView viewControllable) {
      viewControllable.showLoginButton();
    }

    public ShowLoginButtonCommand() {
      super("showLoginButton", AddToEndSingleStrategy.class);
    }
  }

  public class ShowLoginProgressCommand extends ViewCommand<LoginView> {

    @Override
    public void apply(LoginView viewControllable) {
      viewControllable.showLoginProgress();
    }

    public ShowLoginProgressCommand() {
      super("showLoginProgress", AddToEndSingleStrategy.class);
    }
  }

  @Override
  public void showErrorMessage(Throwable error) {
    ViewCommand showErrorMessageCommand = new ShowErrorMessageCommand(error);
    this.viewCommands.beforeApply(showErrorMessageCommand);
    // With no view attached, a button or progress command is still kept for replay, but an error
    // message under SkipStrategy is lost.
    if (hasNotView()) {
      return;
    }
    for (LoginView view : this.views) {
      view.showErrorMessage(error);
    }
    this.viewCommands.afterApply(showErrorMessageCommand);
  }

  @Override
  public void showLoginButton() {
    ViewCommand showLoginButtonCommand = new ShowLoginButtonCommand();
    this.viewCommands.beforeApply(showLoginButtonCommand);
    if (hasNotView()) {
      return;
    }
    for (LoginView view : this.views) {
      view.showLoginButton();
    }
    this.viewCommands.afterApply(showLoginButtonCommand);
  }

  @Override
  public void showLoginProgress() {
    ViewCommand showLoginProgressCommand = new ShowLoginProgressCommand();
    this.viewCommands.beforeApply(showLoginProgressCommand);
    if (hasNotView()) {
      return;
    }
    for (LoginView view : this.views) {
      view.showLoginProgress();
    }
    this.viewCommands.afterApply(showLoginProgressCommand);
  }
}
