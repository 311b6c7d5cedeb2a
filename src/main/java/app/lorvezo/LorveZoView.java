/*
 * Moxy view contract for parse results; each command keeps only its latest call, replayed to views
 * that attach later.
 */
package app.lorvezo;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface LorveZoView extends MvpView {
  @StateStrategyType(AddToEndSingleStrategy.class)
  void onPrParseError(String str);

  
  @StateStrategyType(AddToEndSingleStrategy.class)
  void onPrParseSuccess();
}
