/*
 * Turns a string into a pull request screen. parseLink hands the string to a ContentLoader, and
 * the loaded result decides what the view hears. A Success tells the view parsing worked and then
 * navigates to that pull request's details. A Failure passes its own message to the view, and a
 * thrown error passes its message or a fallback text when it has none. A result that is neither
 * Success nor Failure causes no view call.
 */
package com.lanvora.bitbuckler.ui.screen.activity.dialog;

import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.ui.base.BasePresenter;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.flow.PullRequestArgsFragmentFactory;
import kotlin.jvm.functions.Function1;
import app.ui.tabs.ErrorHandler;
import urlresult.UrlParseResult;
import moxy.InjectViewState;
import com.github.terrakok.cicerone.Router;
import repository3.ContentLoader;
import app.lorvezo.LorveZoView;
import kotlin.Unit;
import screens.AppScreen;

@InjectViewState
public final class LorveZoPresenter extends BasePresenter<LorveZoView> {
    public final FirebaseAnalytics analytics;
    public final ContentLoader lorveZoParser;

    public LorveZoPresenter(Router router, ContentLoader lorveZoParser, FirebaseAnalytics analytics) {
        super(router, null, 2);
        this.lorveZoParser = lorveZoParser;
        this.analytics = analytics;
    }

    public final void parseLink(String lorveZo) {
        subscribe(lorveZoParser.load(lorveZo),
                new ErrorHandler() {
                    @Override
                    public void onError(Throwable error) {
                        LorveZoView viewState = getViewState();
                        String message = error.getMessage();
                        // An error without a message still reaches the view; for example, an
                        // exception created with no message shows "Unknown error".
                        viewState.onPrParseError(message == null ? "Unknown error" : message);
                    }
                },
                new Function1<UrlParseResult, Unit>() {
                    @Override
                    public Unit invoke(UrlParseResult entitiy) {
                        if (entitiy instanceof UrlParseResult.Success) {
                            // Success is reported to the view before the router navigates to the
                            // details screen.
                            getViewState().onPrParseSuccess();

                            UrlParseResult.Success entity = (UrlParseResult.Success)entitiy;
                            // no comment id: the default for the fourth argument is used
                            PullRequestArgs args = new PullRequestArgs(
                                    entity.pullRequest.getWorkspaceSlug(),
                                    entity.pullRequest.getRepositorySlug(),
                                    entity.pullRequest.getId(),
                                    null, 8, null);
                            router.navigateTo(
                                    new AppScreen(null, new PullRequestArgsFragmentFactory(args, 1), 1));
                        } else if (entitiy instanceof UrlParseResult.Failure) {
                            // A Failure carries its own message, which goes straight to the view
                            // rather than through the error handler above.
                            UrlParseResult.Failure entity = (UrlParseResult.Failure)entitiy;
                            getViewState().onPrParseError(entity.message);
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

}
