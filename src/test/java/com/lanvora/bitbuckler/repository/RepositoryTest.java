/*
 * Walks through one repository's screens and checks what each shows: the details page with its
 * README, the pull request and issue lists, the paged branch list, the commit list under a chosen
 * branch or tag, and one commit's page. Every test starts from openRepository with the
 * repository's slug. Lists fill in asynchronously, so each test polls view state with waitFor.
 * firstCommit lets those waits call it before the commit list exists.
 */
package com.lanvora.bitbuckler.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanvora.bitbuckler.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Repository details, branches and commits of tracker-app. */
public class RepositoryTest extends RepositoryScreenTest {
    /** Header and README rendered from markdown; the repository is then among the recent ones. */
    @Test
    public void detailsShowRepositoryAndReadmeAndRememberIt() throws Exception {
        openRepository(0, "northwind/tracker-app");

        // The next assertion reads the first four texts of the content view, so it runs only after
        // the README view is on screen.
        waitFor(() -> shown(R.id.readme) != null);
        // Only the first four texts are compared: name, slug, description and the visibility,
        // language and update line.
        assertEquals(Arrays.asList("tracker-app", "northwind/tracker-app", "Android app for field crews: visits, maps and offline sync.",
                "Private · java · updated 19 Mar 2024"), texts(shown(R.id.content)).subList(0, 4));
        String readme = ((TextView) shown(R.id.readme)).getText().toString();
        // The README is compared by prefix only, so text after the first paragraph may change
        // freely; the message argument prints the whole README if the prefix differs.
        assertTrue(readme, readme.startsWith("Tracker App\n\nField tracker for Northwind crews."));

        // Three up steps lead back to the screen that holds the recent list; with fewer,
        // recyclerViewRecent stays unshown and the wait below is never met.
        up();
        up();
        up();
        // Each recent row shows name then owner, so exactly one remembered repository gives these
        // two texts; a second entry would make the lists unequal.
        waitFor(() -> shown(R.id.recyclerViewRecent) != null
                && texts(shown(R.id.recyclerViewRecent)).equals(Arrays.asList("tracker-app", "northwind")));
    }

    /** The pull requests and issues buttons open those lists (the branches button: below). */
    @Test
    public void buttonsOpenPullRequestsAndIssues() throws Exception {
        openRepository(0, "northwind/tracker-app");

        tap(R.id.pullRequests);
        // contains rather than equals: only one known title is required, so extra rows don't break
        // the test.
        waitFor(() -> shown(R.id.recyclerViewPullRequests) != null
                && texts(shown(R.id.recyclerViewPullRequests)).contains("Back off between upload attempts"));
        // Returns to the repository details so the issues button is on screen again.
        up();
        tap(R.id.issues);
        waitFor(() -> shown(R.id.recyclerViewIssues) != null
                && texts(shown(R.id.recyclerViewIssues)).contains("App crashes on start without network"));
    }

    /** Fifteen branches over two pages, each with its newest commit's date. */
    @Test
    public void branchesListEveryBranchOverTwoPages() throws Exception {
        openRepository(0, "northwind/tracker-app");

        tap(R.id.branches);
        // Fifteen branches, two texts each (name and update line), give 30 texts; reaching that
        // count means the second page has been appended.
        waitFor(() -> shown(R.id.recyclerViewBranches) != null && texts(shown(R.id.recyclerViewBranches)).size() == 30);
        List<String> rows = texts(shown(R.id.recyclerViewBranches));
        // Texts come in name and date pairs, so indexes 0 to 3 are the first two branches and 28
        // to 29 are the fifteenth.
        assertEquals(Arrays.asList("main", "updated 14 Feb 2024", "feature/sync-status", "updated 21 Feb 2024"), rows.subList(0, 4));
        assertEquals(Arrays.asList("docs/testing", "updated 19 Mar 2024"), rows.subList(28, 30));
    }

    /** The picker switches the list to a branch, then to a tag; the choice outlasts a visit to a commit. */
    @Test
    public void commitListSwitchesToABranchAndATag() throws Exception {
        openRepository(0, "northwind/tracker-app");
        tap(R.id.commits);
        // firstCommit returns an empty string while the list is absent, so this wait can poll
        // before the commits screen appears.
        waitFor(() -> firstCommit().equals("Merged in feature/offline-queue (pull request #1)"));
        assertEquals("Branch: main", subtitle());

        // The first row changing is the sign that the list reloaded for the picked ref.
        pickRef(R.id.selectBranch, "feature/sync-status");
        waitFor(() -> firstCommit().equals("Explain the sync icon, new logo"));
        assertEquals("Branch: feature/sync-status", subtitle());

        pickRef(R.id.selectTag, "v1.0");
        // A tag is also shown as "Branch: ..."; the count of 18 texts makes sure the whole tag
        // history is in, not just its first row.
        waitFor(() -> texts(shown(R.id.recyclerViewCommits)).size() == 18 && firstCommit().equals("Document sync settings"));
        assertEquals("Branch: v1.0", subtitle());

        tapText(R.id.recyclerViewCommits, "Document sync settings");
        // The list disappears while the commit is open; after up, the subtitle must still name
        // v1.0, not main.
        waitFor(() -> shown(R.id.recyclerViewCommits) == null);
        up();
        waitFor(() -> shown(R.id.recyclerViewCommits) != null);
        assertEquals("Branch: v1.0", subtitle());
    }

    /** A commit opens with author, date, message, hash, both parents and its builds. */
    @Test
    public void commitDetailsShowMessageAuthorParentsAndBuilds() throws Exception {
        openRepository(0, "northwind/tracker-app");
        tap(R.id.commits);

        tapText(R.id.recyclerViewCommits, "Merged in feature/offline-queue (pull request #1)");
        waitFor(() -> shown(R.id.builds) != null);
        // Author, date, full message (subject, blank line, body), full 40-character hash, both
        // parents cut to seven characters, and the build count.
        assertEquals(Arrays.asList("Bob Chen", "14 Feb 2024", "Merged in feature/offline-queue (pull request #1)\n\nOffline visit queue",
                "fad396854c9a661877aec6654eefb143aa14f082", "Parents: e189274, b1cec4a", "Builds (1)"), texts(shown(R.id.content)).subList(0, 6));
        // The toolbar title is the first seven characters of the hash.
        assertEquals("fad3968", String.valueOf(toolbar().getTitle()));
    }

    /**
     * Returns the first text of the commit list, or an empty string when the list isn't shown or
     * is empty, so waits can call it at any time.
     */
    private String firstCommit() {
        List<String> rows = shown(R.id.recyclerViewCommits) == null ? List.of() : texts(shown(R.id.recyclerViewCommits));
        return rows.isEmpty() ? "" : rows.get(0);
    }
}
