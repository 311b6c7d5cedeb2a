/*
 * Moxy view contract for the account screen. Under AddToEndSingleStrategy, only the latest call of
 * a command is kept in the view state queue and replayed when a view attaches. showError uses
 * SkipStrategy instead, so errors reach only views attached at that moment and are never replayed.
 */
package app.account;

import com.lanvora.bitbuckler.model.entity.User;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@SuppressWarnings(
        value = {"checkstyle:TypeName", "checkstyle:MemberName", "PMD.LocalVariableNamingConventions"})
public interface AccountView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAccount(User user);

    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showConfirm();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideConfirm();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideProgress();
}
