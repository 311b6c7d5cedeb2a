/*
 * Moxy view state for IssuesView. Each method wraps its arguments in a command, passes the command
 * to the queue, forwards the call to every attached view, then tells the queue the command was
 * applied. Because the queue sees the command even with no view attached, calls made while
 * detached can be replayed through each command's apply when a view attaches. Command tags and
 * strategies match the annotations on IssuesView.
 */
package app.issues;

import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class IssuesViewState extends MvpViewState<IssuesView> implements IssuesView {
   @Override
   public void showEmptyProgress(boolean show) {
      ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(show);
      // beforeApply runs ahead of the view check, so the queue records the command under its
      // strategy even when no view is attached.
      this.viewCommands.beforeApply(command);
      // With no views the method returns before afterApply, and nothing is forwarded.
      if (this.hasNotView()) {
         return;
      }

      // Every attached view receives the same call.
      for (IssuesView view : this.views) {
         view.showEmptyProgress(show);
      }

      // afterApply is reached only when at least one view received the call.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showRefreshProgress(boolean show) {
      ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showRefreshProgress(show);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showErrorMessage(Throwable error) {
      ShowErrorMessageCommand command = new ShowErrorMessageCommand(error);
      // SkipStrategy leaves the queue unchanged, so an error message sent while no view is
      // attached is lost.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showErrorMessage(error);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showIssues(boolean show, List<Issue> issues) {
      // The command keeps the caller's List object itself, not a copy.
      ShowIssuesCommand command = new ShowIssuesCommand(show, issues);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showIssues(show, issues);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showErrorView(boolean show) {
      ShowErrorViewCommand command = new ShowErrorViewCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showErrorView(show);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setNoInternetConnectionError(boolean show) {
      SetNoInternetErrorCommand command = new SetNoInternetErrorCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.setNoInternetConnectionError(show);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showEmptyView(boolean show) {
      ShowEmptyViewCommand command = new ShowEmptyViewCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showEmptyView(show);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setUnknownError(boolean show) {
      SetUnknownErrorCommand command = new SetUnknownErrorCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.setUnknownError(show);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showPageProgress(boolean show) {
      ShowPageProgressCommand command = new ShowPageProgressCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showPageProgress(show);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showPageProgressError(boolean show) {
      ShowPageProgressErrorCommand command = new ShowPageProgressErrorCommand(show);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (IssuesView view : this.views) {
         view.showPageProgressError(show);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Each command stores its arguments and passes super a tag, equal to the interface method name,
    * and its strategy class. apply casts the MvpView to IssuesView and repeats the original call.
    */
   public class ShowIssuesCommand extends ViewCommand {
      public final boolean visible;
      public final List<Issue> issues;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showIssues(this.visible, this.issues);
      }

      public ShowIssuesCommand(boolean visible, List<Issue> issues) {
         super("showIssues", AddToEndSingleStrategy.class);
         this.visible = visible;
         this.issues = issues;
      }
   }

   /**
    * Replaying this command re-runs AdapterUpdater kind 0 on the new view's fragment.
    */
   public class ShowPageProgressErrorCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showPageProgressError(this.visible);
      }

      public ShowPageProgressErrorCommand(boolean visible) {
         super("showPageProgressError", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   /**
    * Replaying this command re-runs AdapterUpdater kind 1, which appends a footer only if none is
    * visible.
    */
   public class ShowPageProgressCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showPageProgress(this.visible);
      }

      public ShowPageProgressCommand(boolean visible) {
         super("showPageProgress", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   public class ShowRefreshProgressCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showRefreshProgress(this.visible);
      }

      public ShowRefreshProgressCommand(boolean visible) {
         super("showRefreshProgress", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   /**
    * The only command built with SkipStrategy; it holds the Throwable to be shown.
    */
   public class ShowErrorMessageCommand extends ViewCommand {
      public final Throwable error;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showErrorMessage(this.error);
      }

      public ShowErrorMessageCommand(Throwable error) {
         super("showErrorMessage", SkipStrategy.class);
         this.error = error;
      }
   }

   public class ShowEmptyViewCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showEmptyView(this.visible);
      }

      public ShowEmptyViewCommand(boolean visible) {
         super("showEmptyView", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   public class ShowErrorViewCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showErrorView(this.visible);
      }

      public ShowErrorViewCommand(boolean visible) {
         super("showErrorView", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   /**
    * Carries a flag that IssuesFragment's setUnknownError ignores; replaying it only restores the
    * error texts and icon.
    */
   public class SetUnknownErrorCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).setUnknownError(this.visible);
      }

      public SetUnknownErrorCommand(boolean visible) {
         super("setUnknownError", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   /**
    * Its tag is the full interface method name, which differs from the class name.
    */
   public class SetNoInternetErrorCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).setNoInternetConnectionError(this.visible);
      }

      public SetNoInternetErrorCommand(boolean visible) {
         super("setNoInternetConnectionError", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }

   /**
    * Replaying this command toggles the progress overlay and the swipe layout on the restored
    * view.
    */
   public class ShowEmptyProgressCommand extends ViewCommand {
      public final boolean visible;

      @Override
      public void apply(MvpView view) {
         ((IssuesView)view).showEmptyProgress(this.visible);
      }

      public ShowEmptyProgressCommand(boolean visible) {
         super("showEmptyProgress", AddToEndSingleStrategy.class);
         this.visible = visible;
      }
   }
}
