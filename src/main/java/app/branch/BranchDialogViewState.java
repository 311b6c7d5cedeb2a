/*
 * Records each presenter call to the branch dialog view as a command object, replays the retained
 * commands to views that attach later, and forwards each call at once to every view that is
 * attached now. Every interface method runs the same sequence: build a command, pass it to
 * viewCommands.beforeApply so the queue is updated under that command's strategy, return if no
 * view is attached, call the method on each view, then pass the same command to
 * viewCommands.afterApply. Each nested command class holds the call's arguments in final fields,
 * and its apply method repeats the call on a given view.
 */
package app.branch;

import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.source.Source;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BranchDialogViewState extends MvpViewState<BranchDialogView> implements BranchDialogView {
  @Override
  public void showFolderName(String folderName) {
    // beforeApply runs before the attached-view check, so the command is queued even when no view
    // is present; under AddToEndSingleStrategy a later showFolderName replaces this one, so a view
    // that attaches afterwards sees only the newest folder name.
    ShowFolderNameCommand command = new ShowFolderNameCommand(folderName);
    viewCommands.beforeApply(command);
    // With no view attached, the method returns before afterApply and the queued command waits to
    // be replayed when a view attaches.
    if (hasNotView()) {
      return;
    }
    // views holds every attached view, and each receives the same argument, so with two views both
    // show the same folder name.
    for (BranchDialogView view : views) {
      view.showFolderName(folderName);
    }
    // afterApply gets the same command object that was queued, so the strategy can adjust the
    // queue after the call has reached the views.
    viewCommands.afterApply(command);
  }

  @Override
  public void showFiles(boolean refresh, List<Source> files) {
    // The refresh flag is stored in the command's animate field and passed back as the first
    // argument of showFiles on replay; the list reference is stored as given, so a replaying view
    // sees that same list object.
    ShowFilesCommand command = new ShowFilesCommand(refresh, files);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showFiles(refresh, files);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyProgress(boolean show) {
    // Empty, refresh, page progress and page error each have their own command kind, so the latest
    // value of each is kept independently; for example, showEmptyProgress(true) followed by
    // showRefreshProgress(false) leaves both queued.
    ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showEmptyProgress(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showRefreshProgress(boolean show) {
    ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showRefreshProgress(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorMessage(Throwable error) {
    // ShowErrorMessageCommand uses SkipStrategy, so beforeApply does not queue it; an error raised
    // while no view is attached is dropped, and a reattaching view does not receive it again.
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(error);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showErrorMessage(error);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyView(boolean show) {
    ShowEmptyViewCommand command = new ShowEmptyViewCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showEmptyView(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showPageProgress(boolean show) {
    ShowPageProgressCommand command = new ShowPageProgressCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showPageProgress(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showPageProgressError(boolean show) {
    ShowPageProgressErrorCommand command = new ShowPageProgressErrorCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showPageProgressError(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyError(boolean show, Throwable throwable) {
    // The flag and the throwable travel in one command, so a replay restores the error state
    // together with its cause, and a later call such as showEmptyError(false, null) replaces the
    // earlier one in the queue.
    ShowEmptyErrorCommand command = new ShowEmptyErrorCommand(show, throwable);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showEmptyError(show, throwable);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBranchName(String branchName) {
    ShowBranchNameCommand command = new ShowBranchNameCommand(branchName);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showBranchName(branchName);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBranchDialogProgress(boolean show) {
    // Dialog progress is a separate command kind from the page and empty progress commands, so
    // toggling it never replaces their queued values.
    ShowBranchDialogProgressCommand command = new ShowBranchDialogProgressCommand(show);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showBranchDialogProgress(show);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideBranchDialog() {
    // Hiding and showing the dialog are separate command kinds, so a hide does not remove a queued
    // show; on replay, both run in the order they were queued.
    HideBranchDialogCommand command = new HideBranchDialogCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.hideBranchDialog();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBranchDialog(List<Branch> branches, boolean force) {
    // The force flag is stored next to the branch list, so a replay repeats the same forced or
    // unforced showing with the same list object.
    ShowBranchDialogCommand command = new ShowBranchDialogCommand(branches, force);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (BranchDialogView view : views) {
      view.showBranchDialog(branches, force);
    }
    viewCommands.afterApply(command);
  }

  public class HideBranchDialogCommand extends ViewCommand<BranchDialogView> {
    public HideBranchDialogCommand() {
      // The first super argument is the command's tag and the second is its strategy class; each
      // command names its own strategy here, rather than reading the interface annotations.
      super("hideBranchDialog", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(BranchDialogView view) {
      view.hideBranchDialog();
    }
  }

  /**
   * apply repeats showBranchDialog with the stored list and flag, unchanged.
   */
  public class ShowBranchDialogCommand extends ViewCommand<BranchDialogView> {
    public final List<Branch> branches;
    public final boolean force;

    public ShowBranchDialogCommand(List<Branch> branches, boolean force) {
      super("showBranchDialog", AddToEndSingleStrategy.class);
      this.branches = branches;
      this.force = force;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showBranchDialog(branches, force);
    }
  }

  public class ShowBranchDialogProgressCommand extends ViewCommand<BranchDialogView> {
    public final boolean show;

    public ShowBranchDialogProgressCommand(boolean show) {
      super("showBranchDialogProgress", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showBranchDialogProgress(show);
    }
  }

  public class ShowBranchNameCommand extends ViewCommand<BranchDialogView> {
    public final String branchName;

    public ShowBranchNameCommand(String branchName) {
      super("showBranchName", AddToEndSingleStrategy.class);
      this.branchName = branchName;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showBranchName(branchName);
    }
  }

  public class ShowFolderNameCommand extends ViewCommand<BranchDialogView> {
    public final String folderName;

    public ShowFolderNameCommand(String folderName) {
      super("showFolderName", AddToEndSingleStrategy.class);
      this.folderName = folderName;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showFolderName(folderName);
    }
  }

  /**
   * animate receives the value that the view-state method takes as refresh, and apply passes it
   * back in the same position.
   */
  public class ShowFilesCommand extends ViewCommand<BranchDialogView> {
    public final boolean animate;
    public final List<Source> sources;

    public ShowFilesCommand(boolean animate, List<Source> sources) {
      super("showFiles", AddToEndSingleStrategy.class);
      this.animate = animate;
      this.sources = sources;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showFiles(animate, sources);
    }
  }

  public class ShowPageProgressErrorCommand extends ViewCommand<BranchDialogView> {
    public final boolean show;

    public ShowPageProgressErrorCommand(boolean show) {
      super("showPageProgressError", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showPageProgressError(show);
    }
  }

  public class ShowPageProgressCommand extends ViewCommand<BranchDialogView> {
    public final boolean show;

    public ShowPageProgressCommand(boolean show) {
      super("showPageProgress", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showPageProgress(show);
    }
  }

  public class ShowRefreshProgressCommand extends ViewCommand<BranchDialogView> {
    public final boolean show;

    public ShowRefreshProgressCommand(boolean show) {
      super("showRefreshProgress", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showRefreshProgress(show);
    }
  }

  public class ShowErrorMessageCommand extends ViewCommand<BranchDialogView> {
    public final Throwable error;

    public ShowErrorMessageCommand(Throwable error) {
      // SkipStrategy is set explicitly here to match the method-level annotation on
      // showErrorMessage, unlike the AddToEndSingleStrategy used by the other commands.
      super("showErrorMessage", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showErrorMessage(error);
    }
  }

  public class ShowEmptyViewCommand extends ViewCommand<BranchDialogView> {
    public final boolean show;

    public ShowEmptyViewCommand(boolean show) {
      super("showEmptyView", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showEmptyView(show);
    }
  }

  public class ShowEmptyErrorCommand extends ViewCommand<BranchDialogView> {
    /**
     * isEmpty holds the show argument of showEmptyError, and apply passes it back as the first
     * argument.
     */
    public final boolean isEmpty;
    public final Throwable throwable;

    public ShowEmptyErrorCommand(boolean isEmpty, Throwable throwable) {
      super("showEmptyError", AddToEndSingleStrategy.class);
      this.isEmpty = isEmpty;
      this.throwable = throwable;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showEmptyError(isEmpty, throwable);
    }
  }

  public class ShowEmptyProgressCommand extends ViewCommand<BranchDialogView> {
    public final boolean show;

    public ShowEmptyProgressCommand(boolean show) {
      super("showEmptyProgress", AddToEndSingleStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(BranchDialogView view) {
      view.showEmptyProgress(show);
    }
  }
}
