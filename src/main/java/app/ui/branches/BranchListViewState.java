/*
 * Implements BranchListView as the Moxy view state between the presenter and any attached views.
 * Each method wraps its arguments in a command, lets viewCommands apply that command's strategy,
 * then returns early if no view is attached, or else calls every view and finishes with
 * afterApply. Each command class replays its stored arguments through apply, which is how a view
 * attached later gets the state it missed. Command names and strategies match the annotations in
 * BranchListView, so each command is queued the way its interface method declares.
 */
package app.ui.branches;

import com.lanvora.bitbuckler.model.entity.repository.Branch;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BranchListViewState extends MvpViewState<BranchListView> implements BranchListView {
  /**
   * Holds the flag for replay; the name and strategy passed to super identify this command in the
   * queue.
   */
  public class SetNoInternetConnectionErrorCommand extends ViewCommand {
   public final boolean value;

   public SetNoInternetConnectionErrorCommand(boolean value){
    super("setNoInternetConnectionError",AddToEndSingleStrategy.class);
    this.value=value;
   }

   /**
    * Replays the stored value onto the given view; the cast requires every view handled here to be
    * a BranchListView.
    */
   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).setNoInternetConnectionError(value);
   }
  }

  public class SetUnknownErrorCommand extends ViewCommand {
   public final boolean value;

   public SetUnknownErrorCommand(boolean value){
    super("setUnknownError",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).setUnknownError(value);
   }
  }

  /**
   * Keeps the caller's branches list by reference, not a copy, so a replay hands the same list
   * object to the view.
   */
  public class ShowBranchesCommand extends ViewCommand {
   public final boolean showList;
   public final List<Branch> branches;

   public ShowBranchesCommand(boolean showList,List<Branch> branches){
    super("showBranches",AddToEndSingleStrategy.class);
    this.showList=showList;
    this.branches=branches;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showBranches(showList,branches);
   }
  }

  public class ShowEmptyProgressCommand extends ViewCommand {
   public final boolean value;

   public ShowEmptyProgressCommand(boolean value){
    super("showEmptyProgress",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showEmptyProgress(value);
   }
  }

  public class ShowEmptyViewCommand extends ViewCommand {
   public final boolean value;

   public ShowEmptyViewCommand(boolean value){
    super("showEmptyView",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showEmptyView(value);
   }
  }

  /**
   * Registered with SkipStrategy, so Moxy does not keep it for views that attach later.
   */
  public class ShowErrorMessageCommand extends ViewCommand {
   public final Throwable error;

   public ShowErrorMessageCommand(Throwable error){
    super("showErrorMessage",SkipStrategy.class);
    this.error=error;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showErrorMessage(error);
   }
  }

  public class ShowErrorViewCommand extends ViewCommand {
   public final boolean value;

   public ShowErrorViewCommand(boolean value){
    super("showErrorView",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showErrorView(value);
   }
  }

  public class ShowPageProgressCommand extends ViewCommand {
   public final boolean value;

   public ShowPageProgressCommand(boolean value){
    super("showPageProgress",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showPageProgress(value);
   }
  }

  public class ShowPageProgressErrorCommand extends ViewCommand {
   public final boolean value;

   public ShowPageProgressErrorCommand(boolean value){
    super("showPageProgressError",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showPageProgressError(value);
   }
  }

  public class ShowRefreshProgressCommand extends ViewCommand {
   public final boolean value;

   public ShowRefreshProgressCommand(boolean value){
    super("showRefreshProgress",AddToEndSingleStrategy.class);
    this.value=value;
   }

   @Override
   public void apply(final MvpView mvpView){
    ((BranchListView)mvpView).showRefreshProgress(value);
   }
  }

 public BranchListViewState(){
  super();}

 @Override
 public void setNoInternetConnectionError(boolean value){
  SetNoInternetConnectionErrorCommand command=new SetNoInternetConnectionErrorCommand(value);
  // beforeApply runs even with no view attached; this is what lets AddToEndSingle keep the latest
  // command for a later view.
  viewCommands.beforeApply(command);
  // With no views, afterApply is skipped and the command stays wherever its strategy placed it.
  if(hasNotView()){
return;}

  // Attached views are called directly with the original arguments rather than through the
  // command's apply.
  for(BranchListView it:views){
   it.setNoInternetConnectionError(value);
  }
  // afterApply runs only after every attached view has received the call.
  viewCommands.afterApply(command);
 }

 @Override
 public void setUnknownError(boolean value){
  SetUnknownErrorCommand command=new SetUnknownErrorCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.setUnknownError(value);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showBranches(boolean showList,List<Branch> branches){
  // Both arguments travel in one command, so a replay restores list visibility and contents
  // together.
  ShowBranchesCommand command=new ShowBranchesCommand(showList,branches);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showBranches(showList,branches);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showEmptyProgress(boolean value){
  ShowEmptyProgressCommand command=new ShowEmptyProgressCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showEmptyProgress(value);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showEmptyView(boolean value){
  ShowEmptyViewCommand command=new ShowEmptyViewCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showEmptyView(value);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showErrorMessage(Throwable error){
  // Under SkipStrategy, an error sent while no view is attached returns here and is never shown.
  ShowErrorMessageCommand command=new ShowErrorMessageCommand(error);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showErrorMessage(error);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showErrorView(boolean value){
  ShowErrorViewCommand command=new ShowErrorViewCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showErrorView(value);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showPageProgress(boolean value){
  // Successive page progress toggles replace each other in the queue, so a reattached view sees
  // only the last value.
  ShowPageProgressCommand command=new ShowPageProgressCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showPageProgress(value);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showPageProgressError(boolean value){
  ShowPageProgressErrorCommand command=new ShowPageProgressErrorCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showPageProgressError(value);
  }
  viewCommands.afterApply(command);
 }

 @Override
 public void showRefreshProgress(boolean value){
  // Follows the same queue, then deliver, then afterApply order as the other methods.
  ShowRefreshProgressCommand command=new ShowRefreshProgressCommand(value);
  viewCommands.beforeApply(command);
  if(hasNotView()){
return;}

  for(BranchListView it:views){
   it.showRefreshProgress(value);
  }
  viewCommands.afterApply(command);
 }
}
