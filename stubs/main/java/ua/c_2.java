package ua;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firebase Installations' PersistedInstallation: the installation entry kept as JSON
 * in a file of the app's files folder.
 */
public final class c_2 {
    /** The states of an installation. */
    public enum a_2 {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    private final File file;

    public c_2(Context context) {
        this.file = new File(context.getFilesDir(), "PersistedInstallation.json");
    }

    /** The stored entry; with none stored yet, an entry still to be made. */
    public d_2 b() {
        if (!file.exists()) {
            return new ua.a_2(null, a_2.ATTEMPT_MIGRATION, null, 0, 0);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new ua.a_2(json.optString("Fid", null), a_2.values()[json.getInt("Status")],
                    json.optString("AuthToken", null), json.optLong("TokenCreationEpochInSecs"), json.optLong("ExpiresInSecs"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /** Stores the entry in place of the one before and returns it. */
    public d_2 a(d_2 entry) {
        ua.a_2 stored = (ua.a_2) entry;
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", stored.b);
            json.put("Status", stored.c.ordinal());
            json.put("AuthToken", stored.d);
            json.put("TokenCreationEpochInSecs", stored.f);
            json.put("ExpiresInSecs", stored.g);
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return entry;
    }
}
