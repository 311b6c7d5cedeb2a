/*
 * Implements the search screen interface as a Moxy view state that sits between the presenter and
 * any attached screens. Every interface call is wrapped in a command object that holds the method
 * name and its strategy. The command is handed to the shared command queue and then forwarded to
 * each attached view. Commands with the add-to-end-single strategy stay queued, so a screen
 * attached later, such as after recreation, receives the latest value of each toggle.
 * Skip-strategy commands reach only the views present at call time.
 */
package app.search;

import android.net.Uri;

import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Presenters call methods on this object rather than on a screen directly; the views set and
 * viewCommands queue used below come from MvpViewState.
 */
public class SearchViewState

                extends MvpViewState<SearchView>

                implements SearchView {

  /**
   * Holds the target URI; under the skip strategy this command is not kept in the queue, so it
   * only passes through beforeApply and afterApply.
   */
  public class OpenSearchPageCommand extends ViewCommand {
    public final Uri uri;

    public OpenSearchPageCommand(Uri uri) {
      // Passes the method name as the command's tag, together with the strategy class that decides
      // what the queue does with this command.
      super("openSearchPage", SkipStrategy.class);
      this.uri = uri;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).openSearchPage(this.uri);
    }
  }

  public class ShowNoResultsViewCommand extends ViewCommand {
    public final boolean visible;

    public ShowNoResultsViewCommand(boolean visible) {
      // Add-to-end-single drops any earlier queued command of this kind before queuing the new
      // one, so after showNoResultsView(true) then showNoResultsView(false) only the false call is
      // replayed to a reattached view.
      super("showNoResultsView", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showNoResultsView(this.visible);
    }
  }

  /**
   * The visible field carries the interface's showAdditionalInfo flag, not a visibility toggle;
   * the results list is stored by reference and replayed as is to reattaching views.
   */
  public class ShowResultsCommand extends ViewCommand {
    public final boolean visible;
    public final List<CodeSearchResult> results;

    public ShowResultsCommand(boolean visible, List<CodeSearchResult> results) {
      super("showResults", AddToEndSingleStrategy.class);
      this.visible = visible;
      this.results = results;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showResults(this.visible, this.results);
    }
  }

  public class ShowPageProgressErrorCommand extends ViewCommand {
    public final boolean visible;

    public ShowPageProgressErrorCommand(boolean visible) {
      super("showPageProgressError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showPageProgressError(this.visible);
    }
  }

  public class ShowPageProgressCommand extends ViewCommand {
    public final boolean visible;

    public ShowPageProgressCommand(boolean visible) {
      super("showPageProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showPageProgress(this.visible);
    }
  }

  public class ShowRefreshProgressCommand extends ViewCommand {
    public final boolean visible;

    public ShowRefreshProgressCommand(boolean visible) {
      super("showRefreshProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showRefreshProgress(this.visible);
    }
  }

  /**
   * Skip strategy keeps errors one-shot: a message raised while no screen is attached is dropped
   * rather than shown later.
   */
  public class ShowErrorMessageCommand extends ViewCommand {
    public final Throwable error;

    public ShowErrorMessageCommand(Throwable error) {
      super("showErrorMessage", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showErrorMessage(this.error);
    }
  }

  public class ShowEmptyViewCommand extends ViewCommand {
    public final boolean visible;

    public ShowEmptyViewCommand(boolean visible) {
      super("showEmptyView", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showEmptyView(this.visible);
    }
  }

  public class ShowErrorViewCommand extends ViewCommand {
    public final boolean visible;

    public ShowErrorViewCommand(boolean visible) {
      super("showErrorView", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showErrorView(this.visible);
    }
  }

  public class SetSearchIsNotEnabledErrorCommand extends ViewCommand {
    public final boolean visible;

    public SetSearchIsNotEnabledErrorCommand(boolean visible) {
      super("setSearchIsNotEnabledError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).setSearchIsNotEnabledError(this.visible);
    }
  }

  public class SetUnknownErrorCommand extends ViewCommand {
    public final boolean visible;

    public SetUnknownErrorCommand(boolean visible) {
      super("setUnknownError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).setUnknownError(this.visible);
    }
  }

  public class SetNoInternetConnectionErrorCommand extends ViewCommand {
    public final boolean visible;

    public SetNoInternetConnectionErrorCommand(boolean visible) {
      super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).setNoInternetConnectionError(this.visible);
    }
  }

  /**
   * Needs no setup of its own; the command queue and view set it relies on belong to the
   * MvpViewState base class.
   */
  public SearchViewState() {
  }

  /**
   * Queued under add-to-end-single like the other boolean toggles, so the latest shown or hidden
   * state is what a reattached screen receives.
   */
  public class ShowEmptyProgressCommand extends ViewCommand {
    public final boolean visible;

    public ShowEmptyProgressCommand(boolean visible) {
      super("showEmptyProgress", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MvpView view) {
      ((SearchView) view).showEmptyProgress(this.visible);
    }
  }

  /**
   * Every override below follows the same four steps: build a command, let the queue record it,
   * stop if no view is attached, and otherwise call each attached view and notify the queue.
   */
  @Override
  public void openSearchPage(Uri uri) {
    SearchViewState.OpenSearchPageCommand command = new SearchViewState.OpenSearchPageCommand(uri);
    // beforeApply must run before the no-view check so add-to-end-single commands are recorded
    // even when nobody is attached; for this skip command nothing is recorded.
    viewCommands.beforeApply(command);
    // With no views attached the method returns early and afterApply is never reached; for
    // openSearchPage this means the navigation is lost.
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    // Calls the view method directly rather than command.apply; both reach the same method with
    // the same argument, so the two paths must stay in step when a signature changes.
    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).openSearchPage(uri);
    }

    // afterApply runs only after every attached view has handled the call, letting the strategy
    // act after delivery.
    viewCommands.afterApply(command);
  }

  @Override
  public void showResults(boolean visible, List<CodeSearchResult> results) {
    // Passes the first flag through unchanged; the command keeps it in its visible field.
    SearchViewState.ShowResultsCommand command = new SearchViewState.ShowResultsCommand(visible, results);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showResults(visible, results);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyProgress(boolean visible) {
    // With no screen attached, showEmptyProgress(true) is still queued, and a screen attached
    // afterwards receives that true when the queue is replayed to it.
    SearchViewState.ShowEmptyProgressCommand command = new SearchViewState.ShowEmptyProgressCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showEmptyProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRefreshProgress(boolean visible) {
    SearchViewState.ShowRefreshProgressCommand command = new SearchViewState.ShowRefreshProgressCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showRefreshProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorMessage(Throwable error) {
    // Skip-strategy error delivery: if two screens are attached both show the message, and if none
    // is attached it is never shown.
    SearchViewState.ShowErrorMessageCommand command = new SearchViewState.ShowErrorMessageCommand(error);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showErrorMessage(error);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorView(boolean visible) {
    SearchViewState.ShowErrorViewCommand command = new SearchViewState.ShowErrorViewCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showErrorView(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setNoInternetConnectionError(boolean visible) {
    SearchViewState.SetNoInternetConnectionErrorCommand command = new SearchViewState.SetNoInternetConnectionErrorCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).setNoInternetConnectionError(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyView(boolean visible) {
    SearchViewState.ShowEmptyViewCommand command = new SearchViewState.ShowEmptyViewCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showEmptyView(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setUnknownError(boolean visible) {
    SearchViewState.SetUnknownErrorCommand command = new SearchViewState.SetUnknownErrorCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).setUnknownError(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPageProgress(boolean visible) {
    SearchViewState.ShowPageProgressCommand command = new SearchViewState.ShowPageProgressCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showPageProgress(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPageProgressError(boolean visible) {
    SearchViewState.ShowPageProgressErrorCommand command = new SearchViewState.ShowPageProgressErrorCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showPageProgressError(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setSearchIsNotEnabledError(boolean visible) {
    SearchViewState.SetSearchIsNotEnabledErrorCommand command = new SearchViewState.SetSearchIsNotEnabledErrorCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).setSearchIsNotEnabledError(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNoResultsView(boolean visible) {
    // Any new interface method needs a matching nested command class with the same strategy as its
    // annotation, plus an override that follows this pattern.
    SearchViewState.ShowNoResultsViewCommand command = new SearchViewState.ShowNoResultsViewCommand(visible);
    viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ((SearchView)iterator.next()).showNoResultsView(visible);
    }

    viewCommands.afterApply(command);
  }
}
