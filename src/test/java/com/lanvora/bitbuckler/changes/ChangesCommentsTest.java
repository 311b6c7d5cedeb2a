/*
 * Drives the pull request screens through Robolectric as a user would, checking the changes list,
 * the files sheet, inline and general comment threads, and the comment editor. Each test signs in
 * through AppTest, scrolls the activity list to the row for #14 and opens it, storing the activity
 * in a field that every helper reads. Views are found by exact text with a depth-first search that
 * skips views not visible, and row() climbs from a found view to the nearest ancestor holding a
 * given id. Steps wait with waitFor until a condition holds, or call settle, before reading the
 * screen.
 */
package com.lanvora.bitbuckler.changes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.AppTest;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.RemovedLine;
import com.lanvora.bitbuckler.ui.screen.AppActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.diffview.FileDiffAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pull request #14 of northwind/tracker-app (seed): its changes (a file added, one
 * removed, others edited, a binary one), inline threads, general comments and the editor.
 */
@Config(qualifiers = "h2000dp")
public class ChangesCommentsTest extends AppTest {
    /**
     * Exact text of one diff line, leading spaces included, because find compares whole strings;
     * it showing up is the sign that the changes have loaded, and its row is where a new comment
     * is added.
     */
    private static final String LINE_13 = "        showSyncStatus(SyncService.isRunning());";
    /**
     * Text of an existing inline comment, matched exactly; it must not appear among the general
     * comments.
     */
    private static final String CAROL_ON_17 = "0.4 is hard to see in sunlight, try 0.6.";

    /**
     * Set by openPullRequest, which every test calls first, so the helpers never read it before it
     * is set.
     */
    private AppActivity activity;

    @Test
    public void changesShowEachFileAndTheFilesSheetJumpsToOne() throws Exception {
        openChanges();

        // Reads the adapter's changes list rather than the views, so files not laid out on screen
        // are checked too.
        List<FileDiff> files = ((FileDiffAdapter) list(R.id.recyclerViewChanges).getAdapter()).changes;
        // Each entry is path:status; the expected order puts the removed file at index 5 and the
        // binary image at index 4, which the next assertions rely on.
        assertEquals(List.of("README.md:modified", "app/src/main/java/com/northwind/tracker/MainActivity.java:modified",
                "app/src/main/java/com/northwind/tracker/SyncService.java:modified", "app/src/main/res/drawable/ic_sync.xml:added",
                "app/src/main/res/drawable/logo.png:modified", "docs/setup.md:removed"),
                files.stream().map(f -> f.getFilePath() + ":" + f.getStatus()).collect(Collectors.toList()));
        // Carol's comment on a removed line stays on it; Bob's on the binary logo is on the file.
        assertTrue(files.get(5).getLines().get(3) instanceof RemovedLine);
        assertEquals(1, files.get(5).getLines().get(3).getComments().size());
        assertEquals(1, files.get(4).getComments().size());

        // The files button expands the sliding panel at once, so its state is checked before
        // settle; settle then lets the file list lay out before its rows are searched.
        activity.findViewById(R.id.filesButton).performClick();
        SlidingUpPanelLayout panel = activity.findViewById(R.id.slidingPanel);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        settle();
        // row climbs from the path text to the nearest ancestor that holds linesRemoved; the
        // removed file shows -5.
        assertEquals("-5", text(row(find(list(R.id.recyclerViewFiles), "docs/setup.md"), R.id.linesRemoved)));
        // The path text is not the clickable row, so the click goes to its parent.
        View file = find(list(R.id.recyclerViewFiles), "app/src/main/java/com/northwind/tracker/MainActivity.java");
        ((View) file.getParent()).performClick();
        settle();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        // The expected first visible position is 2 while the picked file is index 1 in changes;
        // keep the two in step if the adapter's rows change.
        assertEquals(2, ((LinearLayoutManager) list(R.id.recyclerViewChanges).getLayoutManager()).findFirstVisibleItemPosition());
        // Carol's thread on new line 17 shows under it, its reply counted.
        assertEquals("2", text(row(view(CAROL_ON_17), R.id.commentCount)));
    }

    @Test
    public void aCommentOnALineShowsUnderItAndStays() throws Exception {
        openChanges();

        // The row holds the line and its comment preview; a tap on the line goes to it.
        ((View) view(LINE_13).getParent().getParent()).performClick();
        // The mention markup is sent as typed; the wait below expects it shown with a display name
        // in its place.
        send("Call it after showLastSync, @{63a1f0c2d4e5b6a7c8d9e022}?");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Call it after showLastSync, @Bob Chen?") != null);
        // The count includes the comment itself: a new comment with no replies reads 1, while the
        // thread under CAROL_ON_17 reads 2 with its one reply.
        assertEquals("1", text(row(view("Call it after showLastSync, @Bob Chen?"), R.id.commentCount)));

        // Opened again, the changes come from the server with the comment on the same line.
        activity.onBackPressed();
        // The changes button appearing marks the details screen, from which the changes are loaded
        // again.
        waitFor(() -> activity.findViewById(R.id.changesButton) != null);
        openChangesFromDetails();
        // Two parents up from the line text is the row holding both the line and its comment
        // preview.
        View lineRow = (View) view(LINE_13).getParent().getParent();
        assertEquals("Call it after showLastSync, @Bob Chen?", text(lineRow.findViewById(R.id.comment)));
    }

    @Test
    public void inlineThreadRepliesEditsAndDeletes() throws Exception {
        openChanges();
        ((View) view(CAROL_ON_17).getParent()).performClick();
        // The thread has loaded once its reply text appears; it holds two comments.
        waitFor(() -> find(activity.getWindow().getDecorView(), "Good point, will change it.") != null);
        assertEquals(2, list(R.id.recyclerViewComments).getAdapter().getItemCount());

        row(view("Good point, will change it."), R.id.reply).performClick();
        settle();
        // The quote above the input takes the form author name, colon, comment text.
        assertEquals("Alice Martin: Good point, will change it.", text(activity.findViewById(R.id.repliedComment)));
        send("Changed to 0.6 now.");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Changed to 0.6 now.") != null);

        // edit fills the input with the current text, and sending replaces that comment, so the
        // count stays at 3 rather than 4.
        row(view("Changed to 0.6 now."), R.id.edit).performClick();
        settle();
        assertEquals("Changed to 0.6 now.", text(activity.findViewById(R.id.input)));
        send("Changed to 0.7 now.");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Changed to 0.7 now.") != null);
        assertEquals(3, list(R.id.recyclerViewComments).getAdapter().getItemCount());

        // The replied-to comment goes, but stays as deleted while its reply is there.
        row(view("Good point, will change it."), R.id.delete).performClick();
        // After confirmation the deleted-comment placeholder appears, and the reply can still be
        // found by its edited text.
        confirm();
        waitFor(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.pr_comment_deleted)) != null);
        assertNotNull(find(activity.getWindow().getDecorView(), "Changed to 0.7 now."));
        // From three items, deleting the reply removes both it and the deleted placeholder, which
        // leaves only the thread's first comment.
        row(view("Changed to 0.7 now."), R.id.delete).performClick();
        confirm();
        waitFor(() -> find(activity.getWindow().getDecorView(), "Changed to 0.7 now.") == null);
        assertEquals(1, list(R.id.recyclerViewComments).getAdapter().getItemCount());

        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.recyclerViewChanges) != null);
        settle();
        // Back on the changes, the count under the line falls from 2 to 1.
        assertEquals("1", text(row(view(CAROL_ON_17), R.id.commentCount)));
    }

    @Test
    public void generalCommentsShowAsThreadsWithMentions() throws Exception {
        openPullRequest();
        activity.findViewById(R.id.commentsButton).performClick();
        // The list has loaded once this comment appears, with its mention shown as a display name.
        waitFor(() -> find(activity.getWindow().getDecorView(), "Thanks @Bob Chen!") != null);

        List<String> shown = texts(list(R.id.recyclerViewComments));
        assertTrue(shown.contains("Looks good overall, see the inline notes."));
        assertTrue(shown.contains(activity.getString(R.string.pr_comment_deleted)));
        // Inline comments are not listed among the general comments.
        assertFalse(shown.contains(CAROL_ON_17));
        // texts keeps screen order, so the indexes show the thanks comment placed after the
        // overall comment.
        assertTrue(shown.indexOf("Thanks @Bob Chen!") > shown.indexOf("Looks good overall, see the inline notes."));

        row(view("Thanks @Bob Chen!"), R.id.delete).performClick();
        confirm();
        waitFor(() -> find(activity.getWindow().getDecorView(), "Thanks @Bob Chen!") == null);
        // Deleting one comment leaves the other in place.
        assertNotNull(find(activity.getWindow().getDecorView(), "Looks good overall, see the inline notes."));
    }

    @Test
    public void editorRefusesAnEmptyCommentThenSendsAndEditsOne() throws Exception {
        openPullRequest();
        activity.findViewById(R.id.commentsButton).performClick();
        waitFor(() -> find(activity.getWindow().getDecorView(), "Thanks @Bob Chen!") != null);
        // newComment opens the editor with an empty input.
        activity.findViewById(R.id.newComment).performClick();
        settle();

        // Sent as typed; the server refuses it and the editor stays with the error shown.
        send("");
        // The unknown-error string appearing while send stays enabled shows that the editor
        // remained open for another try.
        waitFor(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.error_unknown)) != null);
        assertTrue(activity.findViewById(R.id.send).isEnabled());

        send("Merging after lunch, @{63a1f0c2d4e5b6a7c8d9e022} please check the logo.");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Merging after lunch, @Bob Chen please check the logo.") != null);

        // edit loads the sent comment into the input, and it is then changed by hand before
        // leaving.
        row(view("Merging after lunch, @Bob Chen please check the logo."), R.id.edit).performClick();
        settle();
        assertEquals("Merging after lunch, @Bob Chen please check the logo.", text(activity.findViewById(R.id.input)));
        ((EditText) activity.findViewById(R.id.input)).setText("Merging tomorrow.");
        // Leaving with text asks first; staying keeps the editor.
        activity.onBackPressed();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the dialog is dismissed the changed text is still in the input, and send saves it
        // as the edit.
        settle();
        send("Merging tomorrow.");
        waitFor(() -> find(activity.getWindow().getDecorView(), "Merging tomorrow.") != null);
        assertEquals(4, list(R.id.recyclerViewComments).getAdapter().getItemCount());
    }

    /**
     * Rows are found only once laid out, so the list is scrolled 200 pixels and settled on each
     * turn until the #14 text is visible, and then its parent row is tapped.
     */
    private void openPullRequest() throws Exception {
        activity = signIn();
        while (find(list(R.id.recyclerViewActivity), "#14") == null) {
            list(R.id.recyclerViewActivity).scrollBy(0, 200);
            settle();
        }
        ((View) view("#14").getParent()).performClick();
        // The changes button appearing marks the details screen; settle lets it finish laying out.
        waitFor(() -> activity.findViewById(R.id.changesButton) != null);
        settle();
    }

    private void openChanges() throws Exception {
        openPullRequest();
        openChangesFromDetails();
    }

    /**
     * Kept apart from openChanges so that a test already on the details screen can reopen the
     * changes; LINE_13 showing means the diff has rendered.
     */
    private void openChangesFromDetails() {
        activity.findViewById(R.id.changesButton).performClick();
        waitFor(() -> find(activity.getWindow().getDecorView(), LINE_13) != null);
    }

    /**
     * Waits for the input because the editor may still be opening; it sets the text and taps send
     * without checking the result, so callers wait for the outcome themselves.
     */
    private void send(String text) {
        waitFor(() -> activity.findViewById(R.id.input) != null);
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        activity.findViewById(R.id.send).performClick();
        settle();
    }

    /**
     * Settles so the dialog is showing, then taps the positive button of the most recent dialog.
     */
    private void confirm() {
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Fails the test with the missing text in the message when no visible view shows it.
     */
    private View view(String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not on screen: " + text, view);
        return view;
    }

    /** The view with the id in the nearest row around the given view. */
    private static View row(View view, int id) {
        View parent = (View) view.getParent();
        // The climb starts at the parent, so the view itself is never returned; an id missing from
        // every ancestor ends in an exception once the climb leaves the view tree.
        while (parent.findViewById(id) == null) {
            parent = (View) parent.getParent();
        }
        return parent.findViewById(id);
    }

    /**
     * Casts to TextView, so any other kind of view throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first match; a view that is not VISIBLE
     * hides its whole subtree, and the match is exact on the whole string.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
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
}
