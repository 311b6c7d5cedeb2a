/*
 * Tests the Workspaces tab's two lists: the paged workspace list and the recent-repositories list
 * read from Room. The recent test seeds the DAO, fetched from Koin, on a background thread before
 * the tab opens. It then removes one row and opens the one left. inBackground runs the DAO calls
 * off the main thread and blocks until their result is back.
 */
package com.lanvora.bitbuckler.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Link;
import com.lanvora.bitbuckler.model.entity.Links;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;

import app.data.dao.RecentRepositoryDao;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

public class WorkspacesTabTest extends BrowseTest {
    @Test
    public void listsEveryWorkspaceOverTwoPages() throws Exception {
        openWorkspacesTab();

        RecyclerView list = shown(R.id.recyclerViewWorkspaces);
        // Twelve workspaces, two texts each (name and slug), make 24 texts across two pages.
        waitFor(() -> texts(list).size() == 24);
        List<String> rows = texts(list);
        assertEquals(Arrays.asList("Northwind Labs", "northwind", "Alice Martin", "alice"), rows.subList(0, 4));
        // Texts 22 and 23 are the twelfth and last workspace.
        assertEquals(Arrays.asList("Juniper Team", "team-juniper"), rows.subList(22, 24));
    }

    @Test
    public void recentRepositoriesShowNewestFirstAndCanBeRemovedOrOpened() throws Exception {
        // Fetched through Koin's Kotlin-class lookup, with no qualifier and no parameters.
        RecentRepositoryDao dao = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(RecentRepositoryDao.class), null, null);
        // Seeded before the tab opens so its first load has both rows; tracker-ios is entered one
        // day after tracker-app.
        inBackground(() -> {
            dao.insert(recent("tracker-app", LocalDateTime.of(2024, 3, 1, 9, 0)));
            dao.insert(recent("tracker-ios", LocalDateTime.of(2024, 3, 2, 9, 0)));
            return null;
        });
        openWorkspacesTab();

        waitFor(() -> shown(R.id.recyclerViewRecent) != null);
        RecyclerView recent = shown(R.id.recyclerViewRecent);
        // Newer entry first, each row as name then owner.
        waitFor(() -> texts(recent).equals(Arrays.asList("tracker-ios", "northwind", "tracker-app", "northwind")));

        // The remove button sits inside the row; the DAO count below checks that the database row
        // is deleted too, not only the list item.
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeRepo).performClick();
        waitFor(() -> texts(recent).equals(Arrays.asList("tracker-app", "northwind")));
        assertEquals(1, (int) inBackground(() -> dao.getAll().size()));

        // Tapping the remaining row opens that repository.
        tapRow(R.id.recyclerViewRecent, 0);
        waitFor(() -> texts(shown(R.id.tabContainer)).contains("northwind/tracker-app"));
    }

    @Test
    public void tappingWorkspaceOpensItsProjects() throws Exception {
        openWorkspacesTab();

        tapRow(R.id.recyclerViewWorkspaces, 1);
        waitFor(() -> shown(R.id.recyclerViewProjects) != null);
        waitFor(() -> texts(shown(R.id.recyclerViewProjects)).equals(Arrays.asList("Personal", "Alice Martin")));
        // The workspace list is no longer shown, because the projects screen replaced it within
        // the tab.
        assertNull(shown(R.id.recyclerViewWorkspaces));
    }

    private static RecentRepository recent(String slug, LocalDateTime entered) {
        // The uuid is the slug in braces, and the avatar link is a local address.
        return new RecentRepository("{" + slug + "}", slug, true, slug, "northwind", entered, new Links(new Link("http://127.0.0.1/none.png")));
    }

    /** Room refuses queries on the main thread. */
    private static <T> T inBackground(Supplier<T> work) throws Exception {
        // get blocks the test thread until the work has run on another thread, and rethrows any
        // failure wrapped in an ExecutionException.
        return CompletableFuture.supplyAsync(work).get();
    }
}
