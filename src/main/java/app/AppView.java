package app;

import app.flow.LoginView;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * AppActivity's view: the login states of LoginView, whose error message AppActivity shows as
 * showError.
 */
public interface AppView extends LoginView {
    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable error);

    @Override
    default void showErrorMessage(Throwable error) {
        showError(error);
    }
}
