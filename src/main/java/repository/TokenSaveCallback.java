/*
 * Saves a token response into the owner's encrypted store, writing the access token and the
 * refresh token each through its own editor and apply(). The mode given at construction selects a
 * switch branch, but both branches run the same writes, so every mode behaves alike.
 */
package repository;

import android.content.SharedPreferences;

import com.lanvora.bitbuckler.model.datasource.api.auth.response.TokenResponse;

import app.storage.SecureAccountStore;

public final class TokenSaveCallback implements sc.b_2 {

    public final int mode;

    public final AuthRepository owner;

    public TokenSaveCallback(AuthRepository owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void a(Object value) {
        switch (mode) {
            case 0: {
                // The access_token key is the same one AuthRepository.getAccessToken reads, so
                // renaming it here would make that lookup miss.
                TokenResponse response = (TokenResponse) value;
                SecureAccountStore accessStore = this.owner.encryptedPrefs;
                String accessToken = response.getAccessToken();
                SharedPreferences.Editor accessEditor = accessStore.encryptedPrefs.edit();
                accessEditor.putString("access_token", accessToken);
                accessEditor.apply();
                // Two separate edit()/apply() pairs make two independent updates, so a concurrent
                // reader between them could see the new access token beside the old refresh token.
                SecureAccountStore refreshStore = this.owner.encryptedPrefs;
                String refreshToken = response.getRefreshToken();
                SharedPreferences.Editor refreshEditor = refreshStore.encryptedPrefs.edit();
                refreshEditor.putString("refresh_token", refreshToken);
                refreshEditor.apply();
                return;
            }
            // Reached for any mode other than 0 and repeats case 0 step for step;
            // AuthRepository.logout later clears both keys together.
            default: {
                TokenResponse response = (TokenResponse) value;
                SecureAccountStore accessStore = this.owner.encryptedPrefs;
                String accessToken = response.getAccessToken();
                SharedPreferences.Editor accessEditor = accessStore.encryptedPrefs.edit();
                accessEditor.putString("access_token", accessToken);
                accessEditor.apply();
                SecureAccountStore refreshStore = this.owner.encryptedPrefs;
                String refreshToken = response.getRefreshToken();
                SharedPreferences.Editor refreshEditor = refreshStore.encryptedPrefs.edit();
                refreshEditor.putString("refresh_token", refreshToken);
                refreshEditor.apply();
                return;
            }
        }
    }
}
