/*
 * Checks local persistence end to end. Opening repositories writes rows to the recent-repositories
 * table, and the Workspaces tab reads them back. The access token stored by sign-in must be found
 * again after the app's Koin graph is stopped and rebuilt. The DAO is read on an RxJava io thread,
 * and the token store is fetched through Koin before and after the restart.
 */
package com.lanvora.bitbuckler.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.App;
import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.screen.AppActivity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapters.RecentRepositoryAdapter;
import app.data.dao.RecentRepositoryDao;
import app.storage.SecureAccountStore;

/** The app's database (recent repositories) and its encrypted store across a restart. */
public class LocalStorageTest extends ShellTest {
    /**
     * A 2000dp tall screen lays out every repository row of the project so each can be tapped.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void openedRepositoriesAreListedNewestFirstAndTrimmedToTen() throws Exception {
        AppActivity activity = signIn();
        activity.findViewById(R.id.workspaces).performClick();
        tap(activity, "Northwind Labs");
        tap(activity, "Mobile");
        RecyclerView list = activity.findViewById(R.id.recyclerViewRepositories);
        // Waiting for eleven items ensures the list is complete before its texts are read.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        List<String> opened = new ArrayList<>(texts(list));
        // Keeps only repository names and drops the other texts of each row, such as project and
        // update line.
        opened.removeIf(text -> !text.startsWith("tracker-"));
        RecentRepositoryDao dao = KoinJavaComponent.get(RecentRepositoryDao.class);
        for (String name : opened) {
            tap(activity, name);
            // Expected table size after opening the n-th repository is n, up to a cap of 10; for
            // the eleventh (index 10), min(11, 10) gives 10, because the oldest entry is dropped.
            int stored = Math.min(opened.indexOf(name) + 1, 10);
            // The DAO refuses the main thread: the test reads it on an io thread, as the app does.
            waitFor(() -> {
                List<RecentRepository> rows = Single.fromCallable(dao::getAll).subscribeOn(Schedulers.io()).blockingGet();
                // Newest first, so the repository just opened must be at index 0.
                return rows.size() == stored && rows.get(0).getSlug().equals(name);
            });
            // Goes back to the repository list and waits for it, so the next tap finds its row.
            activity.onBackPressed();
            waitFor(() -> activity.findViewById(R.id.recyclerViewRepositories) != null);
        }

        activity.findViewById(R.id.workspaces).performClick();
        waitFor(() -> activity.findViewById(R.id.recyclerViewRecent) != null);
        // Compares the adapter's own list rather than the texts on screen.
        List<RecentRepository> recent = ((RecentRepositoryAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerViewRecent)).getAdapter()).repositories;
        waitFor(() -> recent.size() == 10);
        for (int i = 0; i < 10; i++) {
            // Newest first: entry i is the (i+1)-th from the end of opened, so entry 0 is the
            // eleventh opened and entry 9 the second; the first one opened was trimmed.
            assertEquals(opened.get(opened.size() - 1 - i), recent.get(i).getSlug());
        }
    }

    @Test
    public void storedAccessTokenSurvivesARestart() throws Exception {
        AppActivity activity = signIn();
        SecureAccountStore before = KoinJavaComponent.get(SecureAccountStore.class);
        String token = before.getString("access_token");
        // The restart: the activity is destroyed and Koin is stopped, dropping its singletons;
        // App.onCreate then starts Koin again, so the store fetched afterwards is built anew.
        activity.finish();
        controller.pause().stop().destroy();
        GlobalContext.INSTANCE.stopKoin();
        ((App) RuntimeEnvironment.getApplication()).onCreate();

        AppActivity restarted = launch();

        SecureAccountStore after = KoinJavaComponent.get(SecureAccountStore.class);
        // A different encryptedPrefs object proves the token is read back from storage and not
        // from the old in-memory instance.
        assertNotSame(before.encryptedPrefs, after.encryptedPrefs);
        assertEquals(token, after.getString("access_token"));
        waitFor(() -> restarted.findViewById(R.id.bottomNavigationView) != null);
        // No login button after the restart: the stored token is enough to skip sign-in.
        assertNull(restarted.findViewById(R.id.toLogin));
    }
}
