/*
 * Runs the OAuth sign-in and the token refresh against the local test server. The test plays the
 * browser: it opens the login URL itself, reads the redirect's callback and hands it to the
 * activity as a new VIEW intent. The refresh tests make the server expire access tokens, then
 * refuse or cut refresh requests. Each then checks that the call either succeeds with a new token
 * or returns to the start screen with the token cleared.
 */
package com.lanvora.bitbuckler.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import app.storage.SecureAccountStore;

/** Sign-in from the start screen, the token refresh on 401 and the end of a session. */
public class SignInTest extends ShellTest {
    /**
     * Looked up on each call, never cached, so assertions read the store instance Koin currently
     * holds.
     */
    private static SecureAccountStore store() {
        return KoinJavaComponent.get(SecureAccountStore.class);
    }

    @Test
    public void signInFromStartScreenOpensMainScreen() throws Exception {
        AppActivity activity = launch();
        // A code the service doesn't know: the login button comes back and the start screen stays.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("bitbuckler://oauth-callback?code=mistyped")));
        waitFor(() -> shows(activity, activity.getString(R.string.error_unknown)));
        // After the error the screen is back to idle: login button visible, progress bar gone,
        // nothing stored.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(store().getString("access_token"));

        activity.findViewById(R.id.toLogin).performClick();
        // Tapping login starts an activity whose URL is an authorization-code request
        // (response_type=code).
        Uri page = shadowOf(activity.getApplication()).getNextStartedActivity().getData();
        assertEquals("code", page.getQueryParameter("response_type"));
        assertNotNull(page.getQueryParameter("client_id"));
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        // Redirects are not followed, so the Location header, which is the callback URL carrying
        // the code, can be read directly.
        connection.setInstanceFollowRedirects(false);
        String callback = connection.getHeaderField("Location");
        connection.disconnect();
        // Passed to the running activity as a new intent, as the mistyped code was above.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback)));

        // The bottom navigation replaces the start screen once the code has been exchanged for
        // tokens.
        waitFor(() -> activity.findViewById(R.id.bottomNavigationView) != null);
        assertNull(activity.findViewById(R.id.toLogin));
        assertNotNull(store().getString("access_token"));
        assertNotNull(store().getString("refresh_token"));
        waitFor(() -> shows(activity, "Alice Martin"));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() throws Exception {
        AppActivity activity = signIn();
        String expired = store().getString("access_token");
        // The server now rejects the current access token, so the next call gets a 401.
        server.expireAccessTokens();

        activity.findViewById(R.id.workspaces).performClick();

        waitFor(() -> shows(activity, "Northwind Labs"));
        // A new stored token and the list on screen show that the refresh happened and the failed
        // call was retried.
        assertNotEquals(expired, store().getString("access_token"));
        assertNotNull(store().getString("access_token"));
    }

    @Test
    public void refusedRefreshEndsTheSessionOnTheStartScreen() throws Exception {
        AppActivity activity = signIn();
        server.expireAccessTokens();
        // The refresh is refused too, leaving the app no way to get a new token.
        server.refuseRefreshTokens();

        activity.findViewById(R.id.workspaces).performClick();

        waitFor(() -> activity.findViewById(R.id.toLogin) != null);
        // The login button is back and shown, the main screen is gone and the stored token is
        // cleared.
        assertTrue(activity.findViewById(R.id.toLogin).isShown());
        assertNull(activity.findViewById(R.id.bottomNavigationView));
        assertNull(store().getString("access_token"));
    }

    @Test
    public void refreshCutOffByTheNetworkEndsTheSessionOnTheStartScreen() throws Exception {
        AppActivity activity = signIn();
        server.expireAccessTokens();
        // Token requests now fail at the network level instead of with an error response; the
        // session must still end.
        server.cutTokenRequests();

        activity.findViewById(R.id.workspaces).performClick();

        waitFor(() -> activity.findViewById(R.id.toLogin) != null);
        assertNull(store().getString("access_token"));
    }
}
