/*
 * Base for the workspace tests. openWorkspacesTab signs in and leaves the activity on the
 * Workspaces tab. The helpers then find views by id and tap rows or the toolbar's back arrow,
 * calling settle after each tap. shown searches only visible views, so it returns the view on the
 * current screen rather than one kept in a hidden tab.
 */
package com.lanvora.bitbuckler.workspace;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.AppTest;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.io.IOException;

import org.robolectric.annotation.Config;

/** Signs in, opens the Workspaces tab and taps through it; a tall screen lays out every row. */
@Config(qualifiers = "h2000dp")
public abstract class BrowseTest extends AppTest {
    /**
     * Set by openWorkspacesTab; every helper searches this activity's window, so that method must
     * run first.
     */
    protected AppActivity activity;

    protected void openWorkspacesTab() throws IOException {
        activity = signIn();
        activity.findViewById(R.id.workspaces).performClick();
        waitFor(() -> shown(R.id.recyclerViewWorkspaces) != null);
    }

    /** The shown view with this id (hidden tabs keep theirs). */
    protected <T extends View> T shown(int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        // A view that isn't visible prunes its whole subtree, since none of its descendants is on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first search, so the first visible match wins.
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void tapRow(int listId, int position) {
        // Waits until the row has a view holder, meaning it is loaded and laid out; a row not yet
        // fetched or laid out has none.
        waitFor(() -> shown(listId) != null && ((RecyclerView) shown(listId)).findViewHolderForAdapterPosition(position) != null);
        ((RecyclerView) shown(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The top screen's toolbar back arrow. */
    protected void up() {
        Toolbar toolbar = shown(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Each ImageButton child of the toolbar is clicked; the back arrow is one of them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle();
    }
}
