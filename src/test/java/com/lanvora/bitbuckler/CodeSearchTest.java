/*
 * Robolectric tests on a very tall screen that sign in, open a workspace's projects screen and
 * then its code search. They check listed results and match highlighting, the no-results state,
 * the search-not-enabled state, and opening a result's file. shown walks only visible branches of
 * the view tree, because hidden tabs keep views with the same ids. search drives the editor action
 * and waits for expected text instead of a fixed delay.
 */
package com.lanvora.bitbuckler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Code search in a workspace, opened from the projects screen's search item. */
@Config(qualifiers = "h2000dp")
public class CodeSearchTest extends AppTest {

    /** The view with the id on the shown screen (hidden tabs keep views with the same ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(View root, int id) {
        // A hidden view hides its whole subtree, so its children are never searched.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return (T) found;
            }
        }
        // Null when no visible view in this branch has the id; callers wait on that.
        return null;
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Signs in, taps the workspace's row on the workspaces tab, then the projects screen's search item. */
    private Activity openSearch(String workspace) throws Exception {
        Activity activity = signIn();
        activity.findViewById(R.id.workspaces).performClick();
        // A one-element array lets the lambda below store the list it finds, since a lambda may
        // capture only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = activity.findViewById(R.id.recyclerViewWorkspaces)) != null && texts(list[0]).contains(workspace));
        for (int i = 0; i < list[0].getChildCount(); i++) {
            // Clicks every row whose text includes the workspace name; each name used here matches
            // one row.
            if (texts(list[0].getChildAt(i)).contains(workspace)) list[0].getChildAt(i).performClick();
        }
        // Waits for a visible search item, which appears only once the projects screen is shown.
        waitFor(() -> shown(activity.getWindow().getDecorView(), R.id.search) != null);
        settle();
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> activity.findViewById(R.id.search_bar) != null);
        settle();
        return activity;
    }

    /** Types the query, presses the keyboard's search key and waits until the screen shows the text. */
    private static void search(Activity activity, String query, String awaited) {
        EditText bar = activity.findViewById(R.id.search_bar);
        bar.setText(query);
        // Starts the search through the editor action, as the keyboard's search key does.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen(activity).contains(awaited));
    }

    @Test
    public void queryListsMatchingFilesOfTheWorkspaceWithTheirLines() throws Exception {
        Activity activity = openSearch("Northwind Labs");

        // Waiting for deploy-scripts and then also finding tracker-release shows more than one
        // repository matched. The screen's texts serve as the failure message.
        search(activity, "release", "northwind / deploy-scripts");
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("northwind / tracker-release"));
        assertTrue(shown.contains("northwind / deploy-scripts"));
        ArrayList<View> matches = new ArrayList<>();
        activity.findViewById(R.id.results).findViewsWithText(matches, "release", View.FIND_VIEWS_WITH_TEXT);
        // A highlighted segment is a view whose text contains release and whose background is a
        // ColorDrawable; at least one must exist.
        assertTrue("a matched segment is highlighted", matches.stream().anyMatch(v -> v.getBackground() instanceof ColorDrawable));

        // A query with no matches shows the no-results title, and the earlier results must be gone
        // rather than left under it.
        search(activity, "qqqzzz", activity.getString(R.string.no_results_title));
        assertFalse(screen(activity).contains("northwind / deploy-scripts"));
    }

    @Test
    public void workspaceWithoutSearchOffersTheSettingsPage() throws Exception {
        // This workspace has code search turned off, so the not-enabled state appears instead of a
        // search bar.
        Activity activity = openSearch("Alice Martin");

        waitFor(() -> screen(activity).contains(activity.getString(R.string.search_not_enabled_title)));
        // The retry view in the not-enabled state leads to the search settings page.
        shown(activity.getWindow().getDecorView(), R.id.retry).performClick();

        Intent page = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://bitbucket.org/search", page.getDataString());
        // The custom tabs session extra shows the page was sent as a custom tabs intent, even
        // though no browser can bind the service.
        assertTrue(page.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void resultOpensTheFileAtItsCommit() throws Exception {
        Activity activity = openSearch("Northwind Labs");
        search(activity, "rsync", "northwind / deploy-scripts");

        RecyclerView results = activity.findViewById(R.id.results);
        // rsync matches exactly one line across the workspace.
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();

        // The file's line in one piece: the result row shows it split into segments.
        waitFor(() -> screen(activity).toString().contains("rsync -a build/ deploy@sync-host:/srv/sync/"));
        assertTrue(screen(activity).contains("deploy.sh"));
        // The result list's repository header is gone, so the file view has replaced the results.
        assertFalse(screen(activity).contains("northwind / deploy-scripts"));
    }
}
