/*
 * Moxy view state for MainView. Each call is wrapped in a command, recorded in viewCommands and
 * forwarded to every attached view. A view that attaches later receives it through the command's
 * apply method.
 */
package ui.main;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MainViewState extends MvpViewState<MainView> implements MainView {
   @Override
   public void hideBottomNav() {
      MainViewState.HideBottomNavCommand hideBottomNavCommand = new MainViewState.HideBottomNavCommand();
      // beforeApply records the command under its strategy before any view sees it, so the command
      // is kept even when no view is attached.
      this.viewCommands.beforeApply((ViewCommand)hideBottomNavCommand);
      // With no view attached, the call stops here, and a view that attaches later gets the
      // recorded command.
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         MainView view = (MainView)iterator.next();
         view.hideBottomNav();
      }

      // afterApply runs only after every attached view has been called. For a one-execution
      // command such as ShowRateDialogCommand, this is where it leaves the queue.
      this.viewCommands.afterApply((ViewCommand)hideBottomNavCommand);
   }

   @Override
   public void showBottomNav() {
      MainViewState.ShowBottomNavCommand showBottomNavCommand = new MainViewState.ShowBottomNavCommand();
      this.viewCommands.beforeApply((ViewCommand)showBottomNavCommand);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         MainView view = (MainView)iterator.next();
         view.showBottomNav();
      }

      this.viewCommands.afterApply((ViewCommand)showBottomNavCommand);
   }

   @Override
   public void showRateDialog() {
      MainViewState.ShowRateDialogCommand showRateDialogCommand = new MainViewState.ShowRateDialogCommand();
      this.viewCommands.beforeApply((ViewCommand)showRateDialogCommand);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         MainView view = (MainView)iterator.next();
         view.showRateDialog();
      }

      this.viewCommands.afterApply((ViewCommand)showRateDialogCommand);
   }

   /**
    * The name and strategy class passed here match the MainView annotations. apply is the replay
    * path used when a view attaches.
    */
   public class HideBottomNavCommand extends ViewCommand {
      public HideBottomNavCommand() {
         super("hideBottomNav", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((MainView)view).hideBottomNav();
      }
   }

   public class ShowBottomNavCommand extends ViewCommand {
      public ShowBottomNavCommand() {
         super("showBottomNav", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((MainView)view).showBottomNav();
      }
   }

   public class ShowRateDialogCommand extends ViewCommand {
      public ShowRateDialogCommand() {
         super("showRateDialog", OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((MainView)view).showRateDialog();
      }
   }
}
