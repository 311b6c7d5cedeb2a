/*
 * Moxy view state that records each LorveZoView call as a command and then forwards it to all
 * attached views. beforeApply stores the command under its strategy even when no view is attached,
 * so it can be replayed on attach. afterApply runs only after a live delivery.
 */
package app.lorvezo;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LorveZoViewState extends MvpViewState<LorveZoView> implements LorveZoView {
  @Override
  public void onPrParseError(String message) {
    ParseErrorCommand command =  new ParseErrorCommand(message);
    this.viewCommands.beforeApply(command);

    // With no views attached, the call ends here; the stored command reaches the view later
    // through apply.
    if (hasNotView()) {
      return;
    }

    for (LorveZoView view : this.views) {
      view.onPrParseError(message);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void onPrParseSuccess() {
    ParseSuccessCommand parseSuccessCommand = new ParseSuccessCommand();
    this.viewCommands.beforeApply(parseSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (LorveZoView view : this.views) {
      view.onPrParseSuccess();
    }
    this.viewCommands.afterApply(parseSuccessCommand);
  }

  /**
   * Keeps the message so a replay calls onPrParseError with the same text.
   */
  public class ParseErrorCommand extends ViewCommand<LorveZoView> {
    public ParseErrorCommand(String message) {
      super("onPrParseError", AddToEndSingleStrategy.class);
      this.message = message;
    }

    public final String message;

    @Override
    public void apply(LorveZoView view) {
      view.onPrParseError(this.message);
    }
  }

  public class ParseSuccessCommand extends ViewCommand<LorveZoView> {
    public ParseSuccessCommand() {
      super("onPrParseSuccess", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(LorveZoView view) {
      view.onPrParseSuccess();
    }
  }
}
