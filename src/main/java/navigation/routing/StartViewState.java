/*
 * Moxy view state that relays openLoginPage to attached views and wraps it in a command tagged
 * with SkipStrategy.
 */
package navigation.routing;

import android.net.Uri;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class StartViewState extends MvpViewState<StartView> implements StartView {
    @Override
    public void openLoginPage(Uri loginUri) {
        StartViewState.OpenLoginPageCommand command = new OpenLoginPageCommand(loginUri);
        viewCommands.beforeApply(command);

        // With no view attached the call ends here, and under SkipStrategy nothing is kept for
        // later, so the login page is not opened.
        if (hasNotView()) {
            return;
        }

        for (StartView view : views) {
            view.openLoginPage(loginUri);
        }

        viewCommands.afterApply(command);
    }
    /**
     * Replays the call on a given view when the command queue applies it.
     */
    public class OpenLoginPageCommand extends ViewCommand {
        public final Uri loginUri;

        public OpenLoginPageCommand(Uri loginUri) {
            super("openLoginPage", SkipStrategy.class);
            this.loginUri = loginUri;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((StartView) mvpView).openLoginPage(loginUri);
        }
    }
}
