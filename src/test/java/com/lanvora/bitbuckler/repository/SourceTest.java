/*
 * Exercises the source browser and the file viewer. Folders open in the same list, with a ".." row
 * to go up. Files open in a viewer that picks a text, picture or no-preview layout. Picking a tag
 * resets the tree to that tag's root. Each test reaches the browser through openRepository and the
 * source button, then polls with files(). files() returns an empty list while the sources list is
 * hidden, so the waits never touch a missing view.
 */
package com.lanvora.bitbuckler.repository;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvora.bitbuckler.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The source browser and the file viewer. */
public class SourceTest extends RepositoryScreenTest {
    /**
     * Order matters, because equals compares position by position; the folders are listed before
     * the files.
     */
    private static final List<String> TRACKER_ROOT = Arrays.asList("app", "docs", "libs", ".gitignore", "README.md", "settings.gradle");

    /** A folder opens in place with a ".." row, its eleven files come in two pages, ".." goes back up. */
    @Test
    public void browsesIntoAFolderOverTwoPagesAndBackUp() throws Exception {
        openRepository(1, "alice/sketches");
        tap(R.id.source);
        waitFor(() -> files().equals(Arrays.asList("ideas", "notes.txt")));
        assertEquals("Branch: main", subtitle());

        tapText(R.id.recyclerViewSources, "ideas");
        // Eleven files plus the ".." row make twelve entries; reaching twelve means the second
        // page has loaded.
        waitFor(() -> files().size() == 12);
        assertEquals(Arrays.asList("..", "sketch-01.txt"), files().subList(0, 2));
        // With ".." at index 0, file n sits at index n, so sketch-11 is at index 11.
        assertEquals("sketch-11.txt", files().get(11));
        assertEquals("ideas", String.valueOf(toolbar().getTitle()));

        tapText(R.id.recyclerViewSources, "..");
        waitFor(() -> files().equals(Arrays.asList("ideas", "notes.txt")));
        // The toolbar title follows the folder; going back up restores the repository name.
        assertEquals("sketches", String.valueOf(toolbar().getTitle()));
    }

    /** Picking a tag lists the tree at that tag from its root. */
    @Test
    public void pickingATagListsTheFilesAtThatTag() throws Exception {
        openRepository(0, "northwind/tracker-app");
        tap(R.id.source);
        tapText(R.id.recyclerViewSources, "docs");
        waitFor(() -> files().equals(Arrays.asList("..", "diagram.svg", "setup.md")));

        pickRef(R.id.selectTag, "v1.0");
        // Picking a tag while inside docs jumps back to the root rather than staying in docs.
        waitFor(() -> files().equals(TRACKER_ROOT));
        assertEquals("Branch: v1.0", subtitle());
        tapText(R.id.recyclerViewSources, "docs");
        // At v1.0, docs holds only diagram.svg, so the tree is read at the tag and not at the
        // branch shown before.
        waitFor(() -> files().equals(Arrays.asList("..", "diagram.svg")));
    }

    /** A text file shows with line numbers, an SVG as a picture, an unknown binary as "no preview", also once recreated. */
    @Test
    public void filesShowAsTextPictureOrNoPreview() throws Exception {
        openRepository(0, "northwind/tracker-app");
        tap(R.id.source);
        tapText(R.id.recyclerViewSources, "app");
        tapText(R.id.recyclerViewSources, "config.properties");
        waitFor(() -> shown(R.id.fileContent) != null);
        // Each line is prefixed by its 1-based number and two spaces, and every line ends with a
        // newline, the last one included.
        assertEquals("1  sync.interval=15\n2  sync.wifi_only=false\n3  queue.max=500\n", ((TextView) shown(R.id.fileContent)).getText().toString());

        up();
        // up leaves the viewer and returns to app's listing; ".." returns to the root before the
        // next folder is opened.
        tapText(R.id.recyclerViewSources, "..");
        tapText(R.id.recyclerViewSources, "docs");
        tapText(R.id.recyclerViewSources, "diagram.svg");
        waitFor(() -> shown(R.id.imageContent) != null);
        Drawable picture = ((ImageView) shown(R.id.imageContent)).getDrawable();
        // The intrinsic size of 120 by 60 shows the SVG was decoded as an image, not just that an
        // ImageView exists.
        assertEquals(Arrays.asList(120, 60), Arrays.asList(picture.getIntrinsicWidth(), picture.getIntrinsicHeight()));

        up();
        tapText(R.id.recyclerViewSources, "..");
        tapText(R.id.recyclerViewSources, "libs");
        tapText(R.id.recyclerViewSources, "native-helper.bin");
        waitFor(() -> shown(R.id.previewUnavailable) != null);
        // The no-preview view holds exactly these two texts.
        assertEquals(Arrays.asList("No preview", "This file cannot be shown."), texts(shown(R.id.previewUnavailable)));

        // Turning the device keeps the file's name and state on screen.
        controller.recreate();
        // recreate replaces the activity instance, so the field is reassigned and later lookups
        // search the new one.
        activity = controller.get();
        waitFor(() -> shown(R.id.previewUnavailable) != null);
        // The title surviving recreation shows the viewer restores its file name, not only its
        // layout.
        assertEquals("native-helper.bin", String.valueOf(toolbar().getTitle()));
    }

    /**
     * Texts of the sources list, or an empty list while it isn't shown, so waits can poll it
     * across screen changes.
     */
    private List<String> files() {
        return shown(R.id.recyclerViewSources) == null ? List.of() : texts(shown(R.id.recyclerViewSources));
    }
}
