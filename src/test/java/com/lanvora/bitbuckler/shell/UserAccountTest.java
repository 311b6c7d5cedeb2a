/*
 * Checks the user repository's cache rule: getUser(false) answers from the encrypted store, and
 * getUser(true) fetches from the service and writes the result back to the store.
 */
package com.lanvora.bitbuckler.shell;

import static org.junit.Assert.assertEquals;

import com.lanvora.bitbuckler.model.entity.User;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import app.storage.SecureAccountStore;
import repository.UserRepository;

/** The signed-in user, loaded from the service and kept in the encrypted store. */
public class UserAccountTest extends ShellTest {
    @Test
    public void userIsLoadedFromTheServiceOnceAndThenServedFromTheStore() throws Exception {
        signIn();
        SecureAccountStore store = KoinJavaComponent.get(SecureAccountStore.class);
        UserRepository users = KoinJavaComponent.get(UserRepository.class);
        User signedIn = store.getAccount();
        assertEquals("Alice Martin", signedIn.getDisplayName());

        // Overwrites the stored user with a different display name, so it shows which source
        // answered.
        store.saveAccount(new User(signedIn.getUuid(), "Alice (stored)", signedIn.getAccountId(), null, signedIn.getLinks()));
        assertEquals("Alice (stored)", users.getUser(false).blockingGet().getDisplayName());

        // The forced load returns the service's name and stores it over the overwritten one.
        assertEquals("Alice Martin", users.getUser(true).blockingGet().getDisplayName());
        assertEquals("Alice Martin", store.getAccount().getDisplayName());
    }
}
