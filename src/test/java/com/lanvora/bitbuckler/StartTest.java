/*
 * Checks the first launch with no stored token. The start screen shows a visible login button with
 * its localized label, and the app name appears among the window's visible texts.
 */
package com.lanvora.bitbuckler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.lanvora.bitbuckler.ui.screen.AppActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void withoutStoredTokenShowsStartScreenWithLoginButton() {
        AppActivity activity = launch();

        Button login = activity.findViewById(R.id.toLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(activity.getString(R.string.login), login.getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.app_name)));
    }
}
