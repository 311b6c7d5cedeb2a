package start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ApiServer;

/**
 * The app's start, as its host does it: starts the stand-in server (stubs/server), launches
 * AppActivity under Robolectric, runs the steps given as arguments, and prints what the screen
 * shows after each (every visible view with an id, and its text).
 *
 * Steps: "login" taps the login button, lets the stand-in's login page answer, and hands the
 * code it sends back to the app; "tab:NAME" taps the main screen's bottom navigation item NAME
 * (activity, workspaces, account).
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("bitbuckler.apiBaseUrl", server.apiBaseUrl());
        System.setProperty("bitbuckler.authBaseUrl", server.authBaseUrl());
        System.setProperty("start.steps", String.join(" ", args));
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Host {
        @Test
        public void run() throws Exception {
            stubs.keystore.AndroidKeyStoreProvider.install();
            // A device without a Custom Tabs browser: binding its service fails (Robolectric would
            // otherwise connect it with a null component), and the login page opens as a plain
            // VIEW intent, which the "login" step then follows.
            Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
            settle();
            print("start", controller.get());
            for (String step : System.getProperty("start.steps", "").split(" ")) {
                if (step.isEmpty()) {
                    continue;
                }
                if (step.equals("login")) {
                    login(controller);
                } else if (step.startsWith("tab:")) {
                    Activity activity = controller.get();
                    int item = activity.getResources().getIdentifier(step.substring(4), "id", activity.getPackageName());
                    activity.findViewById(item).performClick();
                } else {
                    throw new IllegalArgumentException("unknown step: " + step);
                }
                settle();
                print(step, controller.get());
            }
        }

        private static void login(ActivityController<AppActivity> controller) throws Exception {
            AppActivity activity = controller.get();
            View button = activity.findViewById(com.lanvora.bitbuckler.R.id.toLogin);
            button.performClick();
            Intent page = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            System.out.println("[login] the app opens " + page.getData());
            HttpURLConnection connection = (HttpURLConnection) new URL(page.getData().toString()).openConnection();
            connection.setInstanceFollowRedirects(false);
            String callback = connection.getHeaderField("Location");
            connection.disconnect();
            System.out.println("[login] the login page sends the user back to " + callback);
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback)));
        }

        /** Lets requests on background threads finish and their results reach the screen. */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        }

        private static void print(String step, Activity activity) {
            System.out.println("== screen after " + step + " ==");
            print(activity.getWindow().getDecorView(), activity.getResources(), "");
        }

        private static void print(View view, Resources resources, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String next = indent;
            if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                String line = indent + resources.getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")";
                if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    line += ": " + ((TextView) view).getText();
                }
                System.out.println(line);
                next = indent + "  ";
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), resources, next);
                }
            }
        }
    }
}
