/*
 * Drives the main screen's bottom navigation and the review prompt through the real activity. The
 * tab test switches tabs and presses back. It shows that each tab keeps its own screens and that
 * back on a tab's root finishes the activity. The review test presets the start counter in shared
 * preferences. It also replaces a static connection hook with a lambda that counts requests and
 * completes each with an empty ReviewInfo.
 */
package com.lanvora.bitbuckler.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs with their back stacks, and the review prompt. */
public class MainScreenTest extends ShellTest {
    @Test
    public void eachTabKeepsItsOwnBackStack() throws Exception {
        AppActivity activity = signIn();
        activity.findViewById(R.id.workspaces).performClick();
        tap(activity, "Northwind Labs");
        waitFor(() -> shows(activity, "Mobile"));

        // Switching tabs hides Mobile; coming back shows it again without a tap, so the workspaces
        // tab kept its project screen.
        activity.findViewById(R.id.activity).performClick();
        settle();
        assertFalse(shows(activity, "Mobile"));
        activity.findViewById(R.id.workspaces).performClick();
        settle();
        assertTrue(shows(activity, "Mobile"));

        // Back pops only this tab's top screen, returning to the workspace list.
        activity.onBackPressed();
        waitFor(() -> shows(activity, "Northwind Labs"));
        assertFalse(shows(activity, "Mobile"));

        tap(activity, "Northwind Labs");
        waitFor(() -> shows(activity, "Mobile"));
        // Reselecting the current tab returns it to its root without finishing the activity.
        activity.findViewById(R.id.workspaces).performClick();
        waitFor(() -> shows(activity, "Northwind Labs"));
        assertFalse(shows(activity, "Mobile"));

        assertFalse(activity.isFinishing());
        // At a tab's root with nothing left to pop, back finishes the activity.
        activity.onBackPressed();
        waitFor(activity::isFinishing);
    }

    @Test
    public void reviewIsRequestedFromTheFifthStartOfTheMainScreen() throws Exception {
        // Counter preset to 3: the sign-in start is the fourth, with no request, and the launch
        // below is the fifth, the first that asks for a review.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putInt("rate_dialog_counter", 3).commit();
        AtomicInteger requests = new AtomicInteger();
        i8.g_2.connection = (request, completion) -> {
            requests.incrementAndGet();
            ((l8.h_2<Object>) completion).a.d(new ReviewInfo(null, false));
        };
        try {
            AppActivity fourth = signIn();
            // Clears the activities started so far, so the next started activity read below is the
            // one the review opens.
            shadowOf(fourth.getApplication()).clearNextStartedActivities();
            assertEquals(0, requests.get());

            fourth.finish();
            controller.pause().stop().destroy();
            AppActivity fifth = launch();

            assertEquals(1, requests.get());
            Intent dialog = shadowOf(fifth.getApplication()).getNextStartedActivity();
            // The review dialog is shown through the library's wrapper activity.
            assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        } finally {
            // Reset in finally so the counting hook can't leak into other tests.
            i8.g_2.connection = null;
        }
    }
}
