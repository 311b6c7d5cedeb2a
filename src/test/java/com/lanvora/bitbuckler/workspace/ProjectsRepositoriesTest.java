/*
 * Covers the project list of a workspace, the repository list of a project, repository search and
 * opening a repository. Each is reached by tapping rows from the Workspaces tab. openMobileProject
 * taps the first workspace and its first project and returns the repository list. The tests then
 * wait on that list until its pages have loaded.
 */
package com.lanvora.bitbuckler.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Extends BrowseTest for its tall screen and its row and back helpers.
 */
public class ProjectsRepositoriesTest extends BrowseTest {
    @Test
    public void listsTheWorkspaceProjectsAndSaysWhenThereAreNone() throws Exception {
        openWorkspacesTab();

        tapRow(R.id.recyclerViewWorkspaces, 0);
        // Each project row shows its name then its workspace, giving two texts per project.
        List<String> projects = Arrays.asList("Mobile", "Northwind Labs", "Web", "Northwind Labs", "Operations", "Northwind Labs");
        waitFor(() -> shown(R.id.recyclerViewProjects) != null && texts(shown(R.id.recyclerViewProjects)).equals(projects));

        up();
        // The third workspace has no projects: the empty view shows and the adapter holds no
        // items.
        tapRow(R.id.recyclerViewWorkspaces, 2);
        waitFor(() -> shown(R.id.emptyListView) != null);
        assertTrue(texts(shown(R.id.emptyListView)).contains(activity.getString(R.string.empty_list_title)));
        assertEquals(0, ((RecyclerView) shown(R.id.recyclerViewProjects)).getAdapter().getItemCount());
    }

    @Test
    public void listsTheProjectRepositoriesNewestUpdateFirstOverTwoPages() throws Exception {
        RecyclerView list = openMobileProject();

        // Eleven repositories with three texts each (name, project, update line) make 33; reaching
        // that count means both pages are in.
        waitFor(() -> texts(list).size() == 33);
        List<String> rows = texts(list);
        assertEquals(Arrays.asList("tracker-app", "Mobile", "updated 19 Mar 2024"), rows.subList(0, 3));
        // Texts 30 to 32 are the eleventh repository, the one with the oldest update.
        assertEquals(Arrays.asList("tracker-push", "Mobile", "updated 14 Jan 2024"), rows.subList(30, 33));
    }

    @Test
    public void searchFindsRepositoriesByNameInTheLocalIndex() throws Exception {
        openMobileProject();
        activity.findViewById(R.id.searchButton).performClick();
        settle();
        EditText query = shown(R.id.searchQuery);
        RecyclerView results = shown(R.id.searchResults);

        // The index is fetched in the background: typed again until it has the project.
        waitFor(() -> {
            // Setting the text on each poll reruns the search against the index loaded so far;
            // "IOS" matching tracker-ios shows the match ignores case.
            query.setText("IOS");
            return results.getAdapter().getItemCount() == 1;
        });
        waitFor(() -> texts(results).equals(Arrays.asList("tracker-ios", "Mobile", "updated 1 Mar 2024")));

        // A term in no name gives no results, and an empty query clears the results rather than
        // listing everything.
        query.setText("kotlin");
        assertEquals(0, results.getAdapter().getItemCount());
        query.setText("");
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void tappingRepositoryOpensItsDetails() throws Exception {
        RecyclerView list = openMobileProject();
        // Waits for all eleven rows so row 1 exists before it is tapped.
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        tapRow(R.id.recyclerViewRepositories, 1);
        // The second row opens tracker-widgets, whose slug then appears in the tab's content.
        waitFor(() -> texts(shown(R.id.tabContainer)).contains("northwind/tracker-widgets"));
    }

    private RecyclerView openMobileProject() throws Exception {
        openWorkspacesTab();
        tapRow(R.id.recyclerViewWorkspaces, 0);
        tapRow(R.id.recyclerViewProjects, 0);
        waitFor(() -> shown(R.id.recyclerViewRepositories) != null);
        return shown(R.id.recyclerViewRepositories);
    }
}
