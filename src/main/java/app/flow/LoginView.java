/*
 * Login screen commands: button and progress calls are queued for replay, one per method, while
 * errors are skipped and reach only views attached at that moment.
 */
package app.flow;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface LoginView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoginButton();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoginProgress();

    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(Throwable error);
}
