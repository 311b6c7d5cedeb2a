/*
 * Moxy view state for AccountView: each method wraps its call in a command object, records the
 * command in the queue, then forwards the call to every attached view. A newly attached or
 * recreated view is replayed from this queue, with each command's strategy deciding what is kept.
 * Calls made while no view exists are therefore not lost unless the strategy discards them.
 */
package app.account;

import com.lanvora.bitbuckler.model.entity.User;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** AccountViewState class realizing methods declared in its parent interface {@link AccountView} */
@SuppressWarnings(
    value = {"checkstyle:TypeName", "checkstyle:MemberName", "PMD.LocalVariableNamingConventions"})
public class AccountViewState extends MvpViewState<AccountView> implements AccountView {

    public AccountViewState() {
        super();
    }

    public void hideConfirm() {
        final HideConfirmCommand command = new HideConfirmCommand();
        // Recording happens before the view check, so a view attached later still receives the
        // command from the replay queue.
        viewCommands.beforeApply(command);

        // With no attached views the method stops here and afterApply is not called, so the
        // command stays as beforeApply recorded it.
        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.hideConfirm();
        }
        // Lets the strategy adjust the queue once the command has been delivered to the attached
        // views.
        viewCommands.afterApply(command);
    }

    // This is the replayable form of hideConfirm; the strategy class passed to super decides how
    // the queue treats it.
    public class HideConfirmCommand extends ViewCommand<AccountView> {

        public HideConfirmCommand() {
            super("hideConfirm", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.hideConfirm();
        }
    }

    public void hideProgress() {
        final HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<AccountView> {

        public HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.hideProgress();
        }
    }

    public void showAccount(User user) {
        // For example, two showAccount calls made while detached leave only the second user
        // queued, because AddToEndSingleStrategy removes the earlier command of this type.
        final ShowAccountCommand command = new ShowAccountCommand(user);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.showAccount(user);
        }
        viewCommands.afterApply(command);
    }

    @SuppressWarnings(value = "PMD.FieldNamingConventions")
    public class ShowAccountCommand extends ViewCommand<AccountView> {

        /**
         * Holds the user, so a replayed command shows the same user that was originally passed.
         */
        public final User user;

        public ShowAccountCommand(User user) {
            super("showAccount", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.showAccount(user);
        }
    }

    public void showError(Throwable error) {
        final ShowErrorCommand command = new ShowErrorCommand(error);
        // Under SkipStrategy, beforeApply does not store this command, so an error raised while no
        // view is attached is dropped.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @SuppressWarnings(value = "PMD.FieldNamingConventions")
    public class ShowErrorCommand extends ViewCommand<AccountView> {

        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.showError(error);
        }
    }

    public void showConfirm() {
        final ShowConfirmCommand command = new ShowConfirmCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AccountView view : views) {
            view.showConfirm();
        }
        viewCommands.afterApply(command);
    }

    public class ShowConfirmCommand extends ViewCommand<AccountView> {

        public ShowConfirmCommand() {
            super("showConfirm", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountView mvpView) {
            mvpView.showConfirm();
        }
    }
}
