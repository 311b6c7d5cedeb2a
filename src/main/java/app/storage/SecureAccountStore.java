package app.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanvora.bitbuckler.model.entity.User;

import java.util.Set;

/**
 * The encrypted preferences store: the access and refresh tokens, the signed-in account (as JSON
 * through gson) and the user's e-mail addresses.
 */
public final class SecureAccountStore {
    public final SharedPreferences encryptedPrefs;

    public final Gson gson;

    public SecureAccountStore(SharedPreferences encryptedPrefs, Gson gson) {
        this.encryptedPrefs = encryptedPrefs;
        this.gson = gson;
    }

    /** The stored string, or null when there is none. */
    public String getString(String key) {
        return encryptedPrefs.getString(key, null);
    }

    /** The saved account, or null when none is saved. */
    public User getAccount() {
        String json = encryptedPrefs.getString("account", null);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    /** Saves the account; null clears it. */
    public void saveAccount(User user) {
        SharedPreferences.Editor editor = encryptedPrefs.edit();
        if (user == null) {
            editor.remove("account");
        } else {
            editor.putString("account", gson.toJson(user));
        }
        editor.apply();
    }

    /** The e-mail addresses saved under "user_emails", or null when none are saved. */
    public Set<String> getUserEmails() {
        return encryptedPrefs.getStringSet("user_emails", null);
    }
}
