/*
 * Opens a repository's issues by tapping through the workspaces tab, then checks the paged list,
 * the priority icons, the state filters and whether they are kept, and an issue's details and
 * comments. Helpers find views by exact text among visible views and tap the nearest clickable
 * ancestor. Issue ids are read straight from the list adapter, so paging and filtering are checked
 * as id lists. Each test signs in, opens the repository and then the issues screen, waiting at
 * each step for the next screen to appear.
 */
package com.lanvora.bitbuckler.issues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.AppTest;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssuePriority;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueState;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import app.issues2.IssueListAdapter;

/** The issues of northwind/tracker-app (13 in the seed, pages of 10), reached by tapping from the workspaces tab. */
public class IssuesTest extends AppTest {
    /**
     * A depth-first search over visible views only; contentEquals compares against the
     * CharSequence itself, so styled text matches without a toString.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button showing the text once it is on the screen. */
    private static void tap(AppActivity activity, String text) {
        // The search runs twice, once inside the wait and again for the tap, because the lambda
        // cannot hand back the view it found.
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        // Text views inside a row are often not clickable, so the climb reaches the first
        // clickable ancestor and taps the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Keeps only the adapter items that are Issue, so counts and lists hold issue ids alone.
     */
    private static List<Integer> shownIds(AppActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewIssues);
        return ((IssueListAdapter) list.getAdapter()).items.stream().filter(Issue.class::isInstance)
                .map(item -> ((Issue) item).getId()).collect(Collectors.toList());
    }

    private static void openIssues(AppActivity activity) {
        activity.findViewById(R.id.issues).performClick();
        // Waits for the list and also for at least one issue, since the list view can exist before
        // its first page arrives.
        waitFor(() -> activity.findViewById(R.id.recyclerViewIssues) != null && !shownIds(activity).isEmpty());
    }

    /**
     * Follows a user's taps: the workspaces tab, then the workspace, project and repository by
     * their shown names, ending once the issues button exists.
     */
    private AppActivity openRepository() throws Exception {
        AppActivity activity = signIn();
        activity.findViewById(R.id.workspaces).performClick();
        tap(activity, "northwind");
        tap(activity, "Mobile");
        tap(activity, "tracker-app");
        waitFor(() -> activity.findViewById(R.id.issues) != null);
        return activity;
    }

    /** Arrows from lowest to highest: two down, one down, one up, two up. */
    private static final Map<IssuePriority, Integer> ARROWS = Map.of(
            IssuePriority.TRIVIAL, R.drawable.ic_double_arrow_down, IssuePriority.MINOR, R.drawable.ic_arrow_down,
            IssuePriority.MAJOR, R.drawable.ic_arrow_up, IssuePriority.CRITICAL, R.drawable.ic_double_arrow_up);

    /**
     * The Robolectric shadow gives the resource id the priority icon's drawable was created from,
     * which can then be compared with R.drawable ids.
     */
    private static int arrow(View view) {
        return shadowOf(((ImageView) view.findViewById(R.id.iconPriority)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Selects the spinner by the filter's position, then waits until the shown ids equal the
     * expected list exactly, order included.
     */
    private static void choose(AppActivity activity, IssueFilter filter, List<Integer> expected) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(filter.getPosition());
        waitFor(() -> shownIds(activity).equals(expected));
    }

    /** Paged list with priority arrows, filters All/Open/Mine, and the last filter kept when the screen opens again. */
    @Test
    public void issuesArePagedFilteredAndTheFilterIsKept() throws Exception {
        AppActivity activity = openRepository();
        openIssues(activity);
        // The first page holds 10 of the 13 issues.
        assertEquals(10, shownIds(activity).size());
        RecyclerView list = activity.findViewById(R.id.recyclerViewIssues);
        // Only laid-out rows are checked, each mapped back to its Issue by adapter position; a
        // priority not in ARROWS expects the blocker icon, and the title serves as the failure
        // message.
        for (int i = 0; i < list.getChildCount(); i++) {
            Issue issue = (Issue) ((IssueListAdapter) list.getAdapter()).items
                    .get(list.getChildAdapterPosition(list.getChildAt(i)));
            assertEquals(issue.getTitle(), ARROWS.getOrDefault(issue.getPriority(), R.drawable.ic_blocker),
                    (Integer) arrow(list.getChildAt(i)));
        }
        // Scrolling to the last item loads the second page, bringing 10 up to 13.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> shownIds(activity).size() == 13);

        // The OPEN filter keeps issues in state OPEN or NEW, which the next check confirms.
        choose(activity, IssueFilter.OPEN, List.of(2, 3, 5, 11, 12, 13));
        IssueListAdapter adapter = (IssueListAdapter) list.getAdapter();
        assertTrue(adapter.items.stream().filter(Issue.class::isInstance)
                .allMatch(i -> ((Issue) i).getState() == IssueState.OPEN || ((Issue) i).getState() == IssueState.NEW));
        choose(activity, IssueFilter.MINE, List.of(1, 3, 10, 11));

        // The issues screen is left and then opened again; the spinner still shows MINE and the
        // same ids.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.recyclerViewIssues) == null);
        openIssues(activity);
        assertEquals(IssueFilter.MINE.getPosition(), ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(List.of(1, 3, 10, 11), shownIds(activity));
    }

    /** An issue's details, then its comments; an issue without comments shows none. */
    @Test
    public void tappedIssueShowsDetailsAndComments() throws Exception {
        AppActivity activity = openRepository();
        openIssues(activity);
        tap(activity, "App crashes on start without network");
        // A name from the details appearing shows that they have loaded.
        waitFor(() -> find(activity.getWindow().getDecorView(), "Dave Okafor") != null);
        // texts gathers the strings shown in the content view, among them the state, a person's
        // name and the description.
        List<String> details = texts(activity.findViewById(R.id.content));
        assertTrue(details.containsAll(List.of("resolved", "Alice Martin", "Opening the app in airplane mode crashes it right away.")));
        // This issue carries the double up arrow, which ARROWS gives to CRITICAL.
        assertEquals(R.drawable.ic_double_arrow_up, arrow(activity.findViewById(R.id.content)));

        // comments_title labels the control that opens the comments.
        tap(activity, activity.getString(R.string.comments_title));
        waitFor(() -> find(activity.getWindow().getDecorView(), "Confirmed on my device.") != null);
        assertTrue(texts(activity.getWindow().getDecorView())
                .contains("Fixed in the sync service, see the superseded pull request #3."));

        // Two back presses leave the comments and then the details, which returns to the issues
        // list.
        activity.onBackPressed();
        activity.onBackPressed();
        tap(activity, "Add a dark theme");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Night shifts would like a dark theme.") != null);
        // This issue's details hide the assignee row.
        assertFalse(activity.findViewById(R.id.assigneeRow).isShown());
        tap(activity, activity.getString(R.string.comments_title));
        // newComment showing marks the comments screen, and settle lets its load finish.
        waitFor(() -> activity.findViewById(R.id.newComment) != null && activity.findViewById(R.id.newComment).isShown());
        settle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewComments)).getAdapter().getItemCount());
        // Climbs from the comments list to the ancestor that holds errorView; an empty list must
        // not show the error view.
        View screen = activity.findViewById(R.id.recyclerViewComments);
        while (screen.findViewById(R.id.errorView) == null) {
            screen = (View) screen.getParent();
        }
        assertFalse(screen.findViewById(R.id.errorView).isShown());
    }
}
