/*
 * Holds the auth API and the encrypted account store, and reads the access token back from that
 * store. Logout clears every entry in the store, the tokens included, before handing Boolean.TRUE
 * to loggedOut.
 */
package repository;

import android.content.SharedPreferences;

import app.auth2.AuthApi;
import app.storage.SecureAccountStore;

public final class AuthRepository {
	public final AuthApi api;
	
	public final SecureAccountStore encryptedPrefs;
	
	public final lb.a_2<Boolean> loggedOut;
	
	public AuthRepository(AuthApi api, SecureAccountStore encryptedPrefs) {
		super();
		this.api = api;
		this.encryptedPrefs = encryptedPrefs;
		this.loggedOut = new lb.a_2<>();
	}

	public final String getAccessToken() {
		return this.encryptedPrefs.getString("access_token");
	}
	
	public final void logout() {
		SharedPreferences.Editor editor = this.encryptedPrefs.encryptedPrefs.edit();
		editor.clear();
		editor.apply();
		this.loggedOut.a(Boolean.TRUE);
	}
}
