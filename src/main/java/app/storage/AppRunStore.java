package app.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The plain "app_preferences" store: the last issue filter and pull-request state chosen (read
 * back through gson), the app version, and the rate-dialog counter of main-screen starts.
 */
public final class AppRunStore {
    public final SharedPreferences preferences;

    public final Gson gson;

    public AppRunStore(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    /**
     * Counts this start of the main screen and returns the count so far, this one included.
     */
    public int getRateDialogCounter() {
        int counter = preferences.getInt("rate_dialog_counter", 0) + 1;
        preferences.edit().putInt("rate_dialog_counter", counter).apply();
        return counter;
    }
}
