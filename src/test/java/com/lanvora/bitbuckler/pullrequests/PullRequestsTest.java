/*
 * Exercises one repository's pull request screens, reached by tapping through workspaces, projects
 * and repositories. It covers the paged and filtered list, the details with reviewers and builds,
 * approving and requesting changes, merging, declining and the commits list. After merge and
 * decline it also checks the server state through the BitbucketService taken from Koin. Views are
 * looked up by id among visible views only, and list contents are read from the adapters' items.
 * Each test opens the list first, which stores the activity in a field that the helpers read.
 */
package com.lanvora.bitbuckler.pullrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.bitbucket.api.BitbucketService;
import app.commits.adapter.CommitsAdapter;
import app.ui.pullrequest.PullRequestAdapter;

import com.lanvora.bitbuckler.AppTest;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tracker-app's pull requests, their details, the review actions, merge,
 * decline and commits, reached by tapping from the workspaces tab.
 */
public class PullRequestsTest extends AppTest {
    /**
     * Set by openPullRequests, which every test reaches before any helper reads it.
     */
    private AppActivity activity;

    /** Open ones in pages of 10, the state filter, and the last state kept when the list opens again. */
    @Test
    public void listsPullRequestsPageByPageAndKeepsTheChosenState() throws Exception {
        openPullRequests();
        assertEquals("#15 Back off between upload attempts", rows().get(0));
        ((RecyclerView) view(R.id.recyclerViewPullRequests)).scrollToPosition(9);
        // Scrolling to position 9 loads the second page, so the rows grow from 10 to 12, and the
        // last one is #4.
        waitFor(() -> rows().size() == 12);
        assertEquals("#4 Docs: FAQ", rows().get(11));

        ((Spinner) view(R.id.spinner)).setSelection(1);
        // The selection above, position 1, is the merged state, as the getSelectedItem check below
        // confirms; only #1 is shown.
        waitFor(() -> rows().equals(List.of("#1 Offline visit queue")));
        // Back, then the pull requests button again: the list reopens with the merged state and
        // its one row.
        activity.onBackPressed();
        settle();
        view(R.id.pullRequests).performClick();
        waitFor(() -> rows().equals(List.of("#1 Offline visit queue")));
        assertEquals(PullRequestState.MERGED, ((Spinner) view(R.id.spinner)).getSelectedItem());
    }

    /** #14 with three reviewers in their review states and four builds. */
    @Test
    public void detailsShowStateBranchesReviewersAndBuilds() throws Exception {
        // Row 1 is #14.
        openPullRequest(1);
        // The content texts include the title, state, branches, author, build summary and comment
        // count.
        List<String> screen = texts(view(R.id.content));
        assertTrue(screen.containsAll(List.of("Show sync status in the toolbar", "Open", "feature/sync-status → main",
                "Alice Martin", "Builds: 1 of 4 successful", "Comments (6)")));
        // Each reviewer appears as the name plus the suffix of the avatar's background resource.
        assertEquals(List.of("Bob Chen approved", "Carol Diaz changes", "Dave Okafor no_status"), reviewers());
        // builds opens a dialog whose list holds the four builds.
        view(R.id.builds).performClick();
        settle();
        RecyclerView builds = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewBuilds);
        assertEquals(4, builds.getAdapter().getItemCount());
    }

    /** Alice, a reviewer of #15, approves, takes it back, requests changes, withdraws. */
    @Test
    public void approveAndRequestChangesAreGivenAndTakenBack() throws Exception {
        // Row 0 is #15, where the signed-in user is the first reviewer listed.
        openPullRequest(0);
        assertEquals(List.of("Alice Martin no_status", "Carol Diaz no_status"), reviewers());
        // Each tap toggles the state; the wait ends when the button label shows the reverse action
        // and the progress overlay is gone, and the first reviewer row follows.
        tapAndWait(R.id.approveButton, "Unapprove");
        assertEquals("Alice Martin approved", reviewers().get(0));
        tapAndWait(R.id.approveButton, "Approve");
        assertEquals("Alice Martin no_status", reviewers().get(0));
        tapAndWait(R.id.requestChangesButton, "Withdraw request");
        assertEquals("Alice Martin changes", reviewers().get(0));
        tapAndWait(R.id.requestChangesButton, "Request changes");
        assertEquals("Alice Martin no_status", reviewers().get(0));
    }

    /** #15 squashed into main with an edited message, its source branch closed; a merged one has no actions. */
    @Test
    public void mergeSendsTheMessageStrategyAndCloseSourceBranch() throws Exception {
        openPullRequest(0);
        view(R.id.mergeButton).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText message = dialog.findViewById(R.id.editTextCommit);
        // The dialog fills in a default message naming the source branch and the pull request
        // number.
        assertTrue(message.getText().toString().startsWith("Merged in feature/upload-backoff (pull request #15)"));
        message.setText("Back off between uploads");
        ((Spinner) dialog.findViewById(R.id.mergeStrategySpinner)).setSelection(1);
        ((CheckBox) dialog.findViewById(R.id.closeSourceBranch)).setChecked(true);
        // Position 1 of the strategy spinner gives the squash that the one-parent head commit
        // checked below shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Merged".equals(text(R.id.state)));
        // view returns null for a view that is missing or hidden, so null here means no action
        // buttons on the merged pull request.
        assertNull(view(R.id.actions));

        // The service from Koin queries the server behind the app directly, without going through
        // the screens.
        BitbucketService api = KoinJavaComponent.get(BitbucketService.class);
        assertTrue(api.getPullRequest("northwind", "tracker-app", 15).blockingGet().getCloseSourceBranch());
        // The head of main is the first commit returned; trim drops surrounding whitespace, and a
        // single parent shows a squash rather than a merge commit.
        Commit head = api.getCommits("northwind", "tracker-app", "main", null).blockingGet().getValues().get(0);
        assertEquals("Back off between uploads", head.getMessage().trim());
        assertEquals(1, head.getParents().size());
    }

    /** #13 stays open when the confirm dialog is cancelled, then is declined. */
    @Test
    public void declineRunsOnlyOnceConfirmed() throws Exception {
        // Row 2 is #13.
        openPullRequest(2);
        view(R.id.declineButton).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves both the server and the screen at open.
        settle();
        BitbucketService api = KoinJavaComponent.get(BitbucketService.class);
        assertEquals(PullRequestState.OPEN, api.getPullRequest("northwind", "tracker-app", 13).blockingGet().getState());
        assertEquals("Open", text(R.id.state));

        view(R.id.declineButton).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming declines it: the state reads Declined and the action buttons go away.
        waitFor(() -> "Declined".equals(text(R.id.state)));
        assertNull(view(R.id.actions));
        assertEquals(PullRequestState.DECLINED, api.getPullRequest("northwind", "tracker-app", 13).blockingGet().getState());
    }

    /** #4's 11 commits in two pages, back to the details by the toolbar arrow, a commit's details. */
    @Test
    public void commitsArePagedAndOpenTheirDetails() throws Exception {
        openPullRequests();
        ((RecyclerView) view(R.id.recyclerViewPullRequests)).scrollToPosition(9);
        waitFor(() -> rows().size() == 12);
        // Row 11 is #4, reachable once the second page has loaded.
        tapRow(R.id.recyclerViewPullRequests, 11);
        waitFor(() -> "Docs: FAQ".equals(text(R.id.title)));
        view(R.id.commitsButton).performClick();
        // The first page has 10 commits, starting with the latest message; scrolling to 9 loads
        // the 11th, the first commit made.
        waitFor(() -> commits().size() == 10);
        assertEquals("FAQ: answer question 10", commits().get(0));
        ((RecyclerView) view(R.id.recyclerViewCommits)).scrollToPosition(9);
        waitFor(() -> commits().size() == 11);
        assertEquals("Add faq page", commits().get(10));

        // The commits screen hides the bottom bar; its toolbar arrow leads back to the details with the bar
        for (View child : children((ViewGroup) view(R.id.toolbar))) {
            // Clicks each ImageButton child of the toolbar, which is where its navigation arrow
            // sits.
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        waitFor(() -> "Docs: FAQ".equals(text(R.id.title)));
        assertTrue(activity.findViewById(R.id.bottomNavigationView).isShown());
        view(R.id.commitsButton).performClick();
        // A commit row opens its details: its message is shown and the commits list is gone.
        tapRow(R.id.recyclerViewCommits, 0);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("FAQ: answer question 10")
                && view(R.id.recyclerViewCommits) == null);
    }

    // tracker-app's pull requests, reached from the workspaces tab as a user taps there
    private void openPullRequests() throws Exception {
        // The first row at each level leads to the repository; the list's first page holds 10
        // rows.
        activity = signIn();
        view(R.id.workspaces).performClick();
        settle();
        tapRow(R.id.recyclerViewWorkspaces, 0);
        tapRow(R.id.recyclerViewProjects, 0);
        tapRow(R.id.recyclerViewRepositories, 0);
        view(R.id.pullRequests).performClick();
        waitFor(() -> rows().size() == 10);
    }

    // The open pull request at that row: 0 is #15, 1 is #14, 2 is #13
    private void openPullRequest(int row) throws Exception {
        openPullRequests();
        // Strips the "#n " prefix to get the title the details show, and also waits for the
        // actions so the buttons exist before a test taps them.
        String title = rows().get(row).replaceFirst("#\\d+ ", "");
        tapRow(R.id.recyclerViewPullRequests, row);
        waitFor(() -> title.equals(text(R.id.title)) && view(R.id.actions) != null);
    }

    private void tapAndWait(int button, String label) {
        view(button).performClick();
        // Done when the button shows the given label and the full-screen progress has gone.
        waitFor(() -> label.equals(text(button)) && view(R.id.fullScreenProgress) == null);
    }

    private void tapRow(int list, int position) {
        // Waits until the adapter has more than position items, then scrolls there so that a view
        // holder exists; findViewHolderForAdapterPosition returns null for a row that is not laid
        // out.
        waitFor(() -> view(list) != null && ((RecyclerView) view(list)).getAdapter().getItemCount() > position);
        RecyclerView recycler = (RecyclerView) view(list);
        recycler.scrollToPosition(position);
        settle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private List<String> rows() {
        // Empty while the list is not shown, and items other than PullRequest are skipped.
        List<String> out = new ArrayList<>();
        View list = view(R.id.recyclerViewPullRequests);
        if (list != null) {
            for (Object item : ((PullRequestAdapter) ((RecyclerView) list).getAdapter()).items) {
                if (item instanceof PullRequest) {
                    out.add("#" + ((PullRequest) item).getId() + " " + ((PullRequest) item).getTitle());
                }
            }
        }
        return out;
    }

    private List<String> commits() {
        // Empty while the list is not shown; messages are trimmed so they compare with plain
        // strings.
        List<String> out = new ArrayList<>();
        View list = view(R.id.recyclerViewCommits);
        if (list != null) {
            for (Object item : ((CommitsAdapter) ((RecyclerView) list).getAdapter()).items) {
                if (item instanceof Commit) {
                    out.add(((Commit) item).getMessage().trim());
                }
            }
        }
        return out;
    }

    // Each reviewer's name and the background its avatar shows for the review state
    private List<String> reviewers() {
        List<String> out = new ArrayList<>();
        RecyclerView list = (RecyclerView) view(R.id.recyclerViewReviewers);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The background's resource entry name without bgr_reviewer_ gives the approved,
            // changes or no_status word used in the assertions, and the row's first text is the
            // name.
            int background = shadowOf(row.findViewById(R.id.avatarLayout).getBackground()).getCreatedFromResId();
            out.add(texts(row).get(0) + " " + activity.getResources().getResourceEntryName(background).replace("bgr_reviewer_", ""));
        }
        return out;
    }

    /**
     * Null when the view is missing or hidden.
     */
    private String text(int id) {
        View view = view(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    // The shown view with that id: the hidden tabs hold views with the same ids
    private View view(int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    private static List<View> children(ViewGroup group) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(group.getChildAt(i));
        }
        return out;
    }

    /**
     * Depth-first search in child order; a subtree that is not VISIBLE is skipped whole, and the
     * first match wins.
     */
    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view)) {
                View found = find(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
