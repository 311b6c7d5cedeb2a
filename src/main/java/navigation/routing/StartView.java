/*
 * View contract whose only command opens the login URI under SkipStrategy.
 */
package navigation.routing;

import android.net.Uri;

import moxy.MvpView;

public interface StartView extends MvpView {
    @moxy.viewstate.strategy.StateStrategyType(moxy.viewstate.strategy.SkipStrategy.class)
    void openLoginPage(Uri loginUri);
}
