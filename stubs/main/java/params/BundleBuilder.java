package params;

import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics' ParametersBuilder (not on the class path), as AppUtils names
 * it: collects an event's parameters into bundle. The constructor's number is the id the app's
 * build gave the merged class, and is ignored.
 */
public final class BundleBuilder {
    public final Bundle bundle = new Bundle();

    public BundleBuilder(int classId) {
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }
}
