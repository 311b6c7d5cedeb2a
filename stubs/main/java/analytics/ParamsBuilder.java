package analytics;

import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics' ParametersBuilder (not on the class path): collects an event's
 * parameters into bundle. The constructor's number is the id the app's build gave the merged class,
 * and is ignored.
 */
public final class ParamsBuilder {
    public final Bundle bundle = new Bundle();

    public ParamsBuilder(int classId) {
    }

    public void param(String key, String value) {
        bundle.putString(key, value);
    }
}
