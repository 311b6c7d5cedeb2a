/*
 * Robolectric tests of the account tab covering three things. First, showing the stored user and
 * refreshing it from the server. Second, the logout confirmation and what confirming clears.
 * Third, collecting the user's e-mail addresses into a Firestore document after sign-in and on a
 * later launch. The tests read and edit the encrypted account store through Koin, and inspect the
 * documents and events that the Firebase objects record.
 */
package com.lanvora.bitbuckler.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanvora.bitbuckler.AppTest;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Link;
import com.lanvora.bitbuckler.model.entity.Links;
import com.lanvora.bitbuckler.model.entity.UserInfo;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;

import app.storage.SecureAccountStore;
import repository.RecentRepositoryStore;

public class AccountTest extends AppTest {
    /**
     * Resolved from the Koin container the app started, so the tests read and write what the app
     * reads.
     */
    private static SecureAccountStore store() {
        return KoinJavaComponent.get(SecureAccountStore.class);
    }

    private static AppActivity openAccount(AppActivity activity) {
        activity.findViewById(R.id.account).performClick();
        // The name view can exist before the account is loaded, so the wait also needs non-empty
        // text.
        waitFor(() -> activity.findViewById(R.id.displayName) != null
                && ((TextView) activity.findViewById(R.id.displayName)).length() > 0);
        return activity;
    }

    /** The account tab shows the stored user; pull to refresh fetches it again. */
    @Test
    public void accountTabShowsStoredUserAndRefreshes() throws Exception {
        AppActivity activity = signIn();
        String stored = store().getString("account");
        // Rewrites the stored account so the tab's first name can only have come from storage. The
        // server still answers Alice Martin. commit writes before the tab is opened.
        store().encryptedPrefs.edit().putString("account", stored.replace("Alice Martin", "Alice M. (stored)")).commit();
        TextView name = openAccount(activity).findViewById(R.id.displayName);
        assertEquals("Alice M. (stored)", name.getText().toString());
        assertEquals("alice", ((TextView) activity.findViewById(R.id.nickname)).getText().toString());

        // The account screen's own swipe layout (the activity tab holds another).
        View view = name;
        // Walks up from the name to the nearest SwipeRefreshLayout ancestor.
        while (!(view instanceof SwipeRefreshLayout)) {
            view = (View) view.getParent();
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view;
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("Alice Martin", name.getText().toString());
        // The refreshed name replaces both the shown text and the stored account.
        assertEquals("Alice Martin", store().getAccount().getDisplayName());
    }

    /** Cancelling keeps the user signed in; confirming clears tokens and recents and shows the start screen. */
    @Test
    public void logoutAsksFirstThenClearsDataAndShowsStartScreen() throws Exception {
        AppActivity activity = openAccount(signIn());
        RecentRepositoryStore recents = KoinJavaComponent.get(RecentRepositoryStore.class);
        Thread insert = new Thread(() -> recents.recentRepositoryDao.insert(new RecentRepository("{r1}", "tracker-app",
                true, "tracker-app", "northwind", LocalDateTime.now(), new Links(new Link("http://127.0.0.1/a.png")))));
        insert.start();
        // The recent repository is inserted on a separate thread and joined, so it is in place
        // before logout.
        insert.join();

        activity.findViewById(R.id.logout).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.logout).isShown());
        // Cancelling leaves the logout button shown and the access token stored.
        assertTrue(store().getString("access_token") != null);

        activity.findViewById(R.id.logout).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login button appearing means the start screen has replaced the signed-in screens.
        waitFor(() -> activity.findViewById(R.id.toLogin) != null);

        SecureAccountStore store = store();
        assertNull(store.getString("access_token"));
        assertNull(store.getAccount());
        Thread read = new Thread(() -> assertTrue(recents.recentRepositoryDao.getAll().isEmpty()));
        read.start();
        read.join();
        // Logout is recorded as an analytics event.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.stream().anyMatch(e -> e.first.equals("logout")));
    }

    /** Signing in collects every page of the user's e-mails into Users/<uuid>; a launch does when none are stored. */
    @Test
    public void userEmailsAreCollectedAfterSignInAndOnLaunch() throws Exception {
        // Clearing the documents first means the wait below can only end on a fresh write.
        FirebaseFirestore.getInstance().documents.clear();
        signIn();
        String path = "Users/" + store().getAccount().getUuid();
        waitFor(() -> FirebaseFirestore.getInstance().documents.containsKey(path));
        UserInfo info = (UserInfo) FirebaseFirestore.getInstance().documents.get(path);
        assertEquals("1.0.16", info.getAppVersion());
        // The seed holds 11 addresses: two pages of the stand-in's 10.
        assertEquals(11, new HashSet<>(info.getEmails()).size());
        assertTrue(info.getEmails().containsAll(Arrays.asList("alice@example.com", "alice.support@example.com")));
        // The stored e-mail set matches the addresses written to the document.
        assertEquals(new HashSet<>(info.getEmails()), store().getUserEmails());

        controller.pause().stop().destroy();
        FirebaseFirestore.getInstance().documents.clear();
        // Removing the stored e-mails and clearing the document means the launch below has none
        // stored, so the document's reappearance shows the launch collected them again.
        store().encryptedPrefs.edit().remove("user_emails").commit();
        launch();
        waitFor(() -> FirebaseFirestore.getInstance().documents.containsKey(path));
    }
}
