package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, which needs a registered Firebase project and Google Play
 * services. It records each event it is given, so runs and tests can read them.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events logged so far: name and a copy of the parameters. */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** logEvent under the short name some callers use. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
