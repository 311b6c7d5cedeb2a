package com.lanvora.bitbuckler.repository;

import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.workspace.BrowseTest;

import java.io.IOException;

/** Opens a repository from the Workspaces tab and taps through the screens behind it. */
abstract class RepositoryScreenTest extends BrowseTest {
    /** Workspace row 0 is Northwind Labs (newest repository of Mobile: tracker-app), row 1 Alice Martin (of Personal: sketches). */
    protected void openRepository(int workspace, String fullName) throws IOException {
        openWorkspacesTab();
        tapRow(R.id.recyclerViewWorkspaces, workspace);
        tapRow(R.id.recyclerViewProjects, 0);
        tapRow(R.id.recyclerViewRepositories, 0);
        waitFor(() -> texts(shown(R.id.tabContainer)).contains(fullName));
    }

    protected void tap(int id) {
        waitFor(() -> shown(id) != null);
        shown(id).performClick();
        settle();
    }

    /** Taps the row showing this text once the list shows it. */
    protected void tapText(int listId, String text) {
        waitFor(() -> row(shown(listId), text) != null);
        row(shown(listId), text).performClick();
        settle();
    }

    /** Opens the toolbar's branch or tag picker and picks the ref with this name. */
    protected void pickRef(int menuItem, String name) {
        toolbar().getMenu().performIdentifierAction(menuItem, 0);
        waitFor(() -> getLatestDialog() != null && getLatestDialog().isShowing()
                && row(getLatestDialog().findViewById(R.id.recyclerViewBranch), name) != null);
        Dialog dialog = getLatestDialog();
        row(dialog.findViewById(R.id.recyclerViewBranch), name).performClick();
        settle();
    }

    protected Toolbar toolbar() {
        return shown(R.id.toolbar);
    }

    protected String subtitle() {
        return String.valueOf(toolbar().getSubtitle());
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
