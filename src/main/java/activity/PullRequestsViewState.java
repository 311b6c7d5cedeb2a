/*
 * Moxy view state that stands between the presenter and every attached PullRequestsView. Each
 * interface method wraps its arguments in a ViewCommand, hands it to the command queue under its
 * strategy, forwards the call to each attached view and then calls afterApply. Commands kept in
 * the queue are later replayed through their apply methods to views that attach, which rebuilds
 * the screen after recreation.
 */
package activity;

import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PullRequestsViewState extends MvpViewState<PullRequestsView> implements PullRequestsView {

  @Override
  public void showActivity(boolean animate, List<TrackedPullRequest> userActivities) {
    // Same order as every method here: record first, deliver second. Because recording comes
    // before the attach check, a call made while no view is attached is still stored and reaches a
    // view once one attaches.
    ShowActivityCommand command = new ShowActivityCommand(animate, userActivities);
    viewCommands.beforeApply(command);

    // With no view attached the method returns before afterApply, so only the recording step has
    // run.
    if (hasNotView()) {
      return;
    }

    // Each attached view receives the same arguments; the presenter never talks to the views
    // directly.
    for (PullRequestsView view : views) {
      view.showActivity(animate, userActivities);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyProgress(boolean animate) {
    ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(animate);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showEmptyProgress(animate);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRefreshProgress(boolean animate) {
    ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(animate);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showRefreshProgress(animate);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorMessage(Throwable throwable) {
    // This command is built with SkipStrategy, so beforeApply keeps nothing and a view that
    // attaches afterwards never sees this throwable.
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(throwable);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showErrorMessage(throwable);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorView(boolean visible) {
    ShowErrorViewCommand command = new ShowErrorViewCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showErrorView(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setNoInternetConnectionError(boolean visible) {
    SetNoInternetConnectionErrorCommand command = new SetNoInternetConnectionErrorCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.setNoInternetConnectionError(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyView(boolean visible) {
    // The flag is stored and forwarded unchanged; replacing an earlier showEmptyView command is
    // left to the strategy.
    ShowEmptyViewCommand command = new ShowEmptyViewCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showEmptyView(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setUnknownError(boolean visible) {
    SetUnknownErrorCommand command = new SetUnknownErrorCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.setUnknownError(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPageProgress(boolean visible) {
    ShowPageProgressCommand command = new ShowPageProgressCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showPageProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPageProgressError(boolean visible) {
    ShowPageProgressErrorCommand command = new ShowPageProgressErrorCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PullRequestsView view : views) {
      view.showPageProgressError(visible);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds the flag and the list reference passed to showActivity; replay hands that same list
   * object to the view, so changes made to it in the meantime show up on replay.
   */
  public class ShowActivityCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public final List<TrackedPullRequest> pullRequests;

    public ShowActivityCommand(boolean visible, List<TrackedPullRequest> pullRequests) {
      // AddToEndSingleStrategy matches on this tag string, so a newer showActivity command
      // replaces this one in the queue instead of stacking behind it.
      super("showActivity", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.pullRequests = pullRequests;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showActivity(visible, pullRequests);
    }
  }

  /**
   * Replays the stored flag into showEmptyProgress; only the most recent such command stays
   * queued.
   */
  public class ShowEmptyProgressCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public ShowEmptyProgressCommand(boolean visible) {
      super("showEmptyProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showEmptyProgress(visible);
    }
  }

  /**
   * Replays the no-connection error flag; a later call with false replaces an earlier true, so a
   * recreated view shows only the final state.
   */
  public class SetNoInternetConnectionErrorCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public SetNoInternetConnectionErrorCommand(boolean visible) {
      super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.setNoInternetConnectionError(visible);
    }
  }

  public class ShowRefreshProgressCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public ShowRefreshProgressCommand(boolean visible) {
      super("showRefreshProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showRefreshProgress(visible);
    }
  }

  public class ShowEmptyViewCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public ShowEmptyViewCommand(boolean visible) {
      super("showEmptyView", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showEmptyView(visible);
    }
  }

  /**
   * Carries the throwable for showErrorMessage; under SkipStrategy it is never kept in the queue
   * for replay.
   */
  public class ShowErrorMessageCommand extends ViewCommand<PullRequestsView> {

    public final Throwable error;

    public ShowErrorMessageCommand(Throwable error) {
      super("showErrorMessage", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showErrorMessage(error);
    }
  }

  public class ShowErrorViewCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public ShowErrorViewCommand(boolean visible) {
      super("showErrorView", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showErrorView(visible);
    }
  }

  /**
   * The interface names this parameter empty, but the command stores it as visible and passes it
   * through unchanged.
   */
  public class SetUnknownErrorCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public SetUnknownErrorCommand(boolean visible) {
      super("setUnknownError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.setUnknownError(visible);
    }
  }

  /**
   * Page progress and page progress error use separate tags, so each keeps its own latest flag and
   * both can be replayed together.
   */
  public class ShowPageProgressCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public ShowPageProgressCommand(boolean visible) {
      super("showPageProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showPageProgress(visible);
    }
  }

  /**
   * Replays the page-level error flag into showPageProgressError, independent of the full-screen
   * error view.
   */
  public class ShowPageProgressErrorCommand extends ViewCommand<PullRequestsView> {

    public final boolean visible;

    public ShowPageProgressErrorCommand(boolean visible) {
      super("showPageProgressError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PullRequestsView mvpView) {
      mvpView.showPageProgressError(visible);
    }
  }
}
