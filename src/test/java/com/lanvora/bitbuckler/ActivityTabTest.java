/*
 * Robolectric tests that sign in against the local API server and wait for the activity list's
 * first page. They then check its order, paging, the open-by-link dialog's validation, and a pull
 * request link delivered to the running app. rows reads the adapter's items directly, while shows
 * reads the visible text of the activity's window.
 */
package com.lanvora.bitbuckler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The activity tab lists the signed-in user's open pull requests and opens them. */
public class ActivityTabTest extends AppTest {

    /** The list's rows as "#id title"; a loading or retry row as its class name. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewActivity);
        List<String> out = new ArrayList<>();
        for (Object item : ((app.adapter.PullRequestAdapter) list.getAdapter()).items) {
            // Items that are not pull requests are counted as well, so a leftover loading row
            // would make the size checks below fail.
            out.add(item instanceof TrackedPullRequest
                    ? "#" + ((TrackedPullRequest) item).getIdInRepository() + " " + ((TrackedPullRequest) item).getTitle()
                    : item.getClass().getSimpleName());
        }
        return out;
    }

    /**
     * Looks only under the activity's own window; an AlertDialog has a window of its own, so its
     * text never matches here.
     */
    private static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void listsMyOpenPullRequestsNewestFirst() throws Exception {
        AppActivity activity = signIn();
        // Ten rows means the first page has arrived; the wait polls until then rather than
        // sleeping for a fixed time.
        waitFor(() -> rows(activity).size() == 10);

        // alice authors #4-#14 open in tracker-app; one page holds ten, the latest updated first.
        assertEquals("#13 Docs: Manual testing", rows(activity).get(0));
        // #13 comes first and #4 is tenth, so #14 is the least recently updated of the eleven and
        // falls onto the second page.
        assertEquals("#4 Docs: FAQ", rows(activity).get(9));
        assertTrue(shows(activity, "Docs: Manual testing"));
        // The author's display name is shown alongside the title.
        assertTrue(shows(activity, "Alice Martin"));
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() throws Exception {
        AppActivity activity = signIn();
        waitFor(() -> rows(activity).size() == 10);

        ((RecyclerView) activity.findViewById(R.id.recyclerViewActivity)).scrollToPosition(9);
        waitFor(() -> rows(activity).contains("#14 Show sync status in the toolbar"));
        // Lets any further loads or row changes finish, so the size check sees the final list
        // rather than a passing state.
        settle();

        // Ten rows from the first page plus the one on the second, with no loading row left
        // behind.
        assertEquals(11, rows(activity).size());
        assertEquals("#14 Show sync status in the toolbar", rows(activity).get(10));
    }

    @Test
    public void linkDialogRefusesBadAddressesAndOpensThePullRequest() throws Exception {
        AppActivity activity = signIn();
        waitFor(() -> rows(activity).size() == 10);
        RecyclerView list = activity.findViewById(R.id.recyclerViewActivity);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        list.scrollToPosition(9);
        // Moving off the top first means the later return to row 0 can only come from closing the
        // dialog.
        waitFor(() -> layout.findFirstVisibleItemPosition() > 0);

        // Closing the dialog scrolls the list back to its first row.
        activity.findViewById(R.id.openPrLink).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The list must scroll back to its first row after the dialog is closed with the negative
        // button.
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);

        activity.findViewById(R.id.openPrLink).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText link = dialog.findViewById(R.id.lorveZoText);
        TextView error = dialog.findViewById(R.id.errorText);
        View open = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // With no scheme, the text fails the URL check before the host is looked at.
        link.setText("northwind/tracker-app/pull-requests/7");
        open.performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.url_should_be_valid), error.getText().toString());

        // A well-formed URL on another host passes the URL check but fails the Bitbucket check, so
        // the two error messages differ by host alone.
        link.setText("https://example.com/northwind/tracker-app/pull-requests/7");
        open.performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.not_a_bitbucket_repository), error.getText().toString());

        // Right host and path: the dialog closes and pull request #7, titled Docs: Permissions,
        // opens.
        link.setText("https://bitbucket.org/northwind/tracker-app/pull-requests/7");
        open.performClick();
        waitFor(() -> shows(activity, "Docs: Permissions"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pullRequestAddressOpenedInTheAppShowsThePullRequestOnce() throws Exception {
        AppActivity activity = signIn();
        waitFor(() -> rows(activity).size() == 10);

        // The user follows a link elsewhere; the running app is brought back with it.
        controller.pause().stop();
        // Pausing, stopping, delivering a VIEW intent and restarting mirrors the app being brought
        // back to the front by a link.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bitbucket.org/northwind/tracker-app/pull-requests/9")));
        controller.restart().resume();
        waitFor(() -> shows(activity, "Docs: Accessibility"));

        // Back returns to the list. The check after settle proves the pull request screen was
        // opened only once, since a second copy would still show its title.
        activity.onBackPressed();
        waitFor(() -> shows(activity, "Docs: Manual testing"));
        settle();
        assertFalse(shows(activity, "Docs: Accessibility"));
    }
}
