/*
 * Declares the commands the main screen accepts, each with a Moxy strategy that decides how its
 * view state keeps the command for views that attach later.
 */
package ui.main;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface MainView extends MvpView {
   /**
    * AddToEndSingle keeps only the latest call of this command in the queue that is replayed to an
    * attaching view.
    */
   @StateStrategyType(AddToEndSingleStrategy.class)
   void hideBottomNav();

   @StateStrategyType(AddToEndSingleStrategy.class)
   void showBottomNav();

   @StateStrategyType(OneExecutionStateStrategy.class)
   void showRateDialog();
}
